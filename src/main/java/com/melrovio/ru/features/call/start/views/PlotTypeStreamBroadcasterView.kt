/*
 * Plain frame that shows one participant's video and a mic-off badge, with no name, avatar or
 * rounding. initUI adds a SurfaceView on the first On update and passes it to toAttachSurfaceView.
 * Any other video state clears the frame.
 */
package com.melrovio.ru.features.call.start.views

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.melrovio.domain.utils.agora.PlotByUserBuilder
import com.melrovio.domain.utils.agora.StateAudio
import com.melrovio.domain.utils.agora.StateVideo
import com.melrovio.ru.R

class PlotTypeStreamBroadcasterView(context: Context) : FrameLayout(context) {
    private val flVideo: FrameLayout

    private val ivMicOff: ImageView

    var toAttachSurfaceView: ((SurfaceView) -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_plot_type_stream_broadcaster, this)
        flVideo = findViewById(R.id.flVideo)
        ivMicOff = findViewById(R.id.ivMicOff)
    }

    fun initUI(value: PlotByUserBuilder) {
        when (value.stateVideo) {
            is StateVideo.On -> {
                // Later On updates keep the existing surface and skip the callback, so
                // toAttachSurfaceView must be set before the first update.
                if (flVideo.childCount == 0) {
                    val surfaceView = SurfaceView(context)
                    flVideo.addView(
                        surfaceView,
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
                    toAttachSurfaceView?.invoke(surfaceView)
                }
            }
            else -> {
                // With no avatar to fall back on, the frame stays empty while video is off.
                flVideo.removeAllViews()
            }
        }
        // The badge appears for every audio state other than On, null included.
        when (value.stateAudio) {
            is StateAudio.On -> ivMicOff.visibility = View.GONE
            else -> ivMicOff.visibility = View.VISIBLE
        }
    }
}
