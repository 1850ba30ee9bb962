/*
 * Full-size participant view without a card. initUI swaps between a SurfaceView for video and a
 * background avatar, and toggles the mic-off badge. On every update it also recolors the host
 * activity's status bar to match whether video is on. The surface is created once for each
 * video-on stretch and passed to toAttachSurfaceView.
 */
package com.melrovio.ru.features.call.start.views

import android.app.Activity
import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.melrovio.domain.utils.agora.PlotByUserBuilder
import com.melrovio.domain.utils.agora.StateAudio
import com.melrovio.domain.utils.agora.StateVideo
import com.melrovio.ru.R
import com.melrovio.ru.utils.getColorCompat

class PlotTypeRegular2View(context: Context) : FrameLayout(context) {
    private val flVideo: FrameLayout

    private val ivMicOff: ImageView

    private val ivBackgroundAvatar: ImageView

    var toAttachSurfaceView: ((SurfaceView) -> Unit)? = null

    init {
        elevation = 0f

        View.inflate(context, R.layout.view_plot_type_regular_2, this)

        flVideo = findViewById(R.id.flVideo)
        ivMicOff = findViewById(R.id.ivMicOff)
        ivBackgroundAvatar = findViewById(R.id.ivBackgroundAvatar)
    }

    fun initUI(value: PlotByUserBuilder) {
        when (value.stateVideo) {
            is StateVideo.On -> {
                // Unlike the card tiles, this hides the avatar on every On update, not only when
                // the surface is first created.
                ivBackgroundAvatar.visibility = View.GONE
                changeBarsColor(videoOn = true)
                if (flVideo.childCount == 0) {
                    val surfaceView = SurfaceView(context)
                    flVideo.addView(
                        surfaceView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    toAttachSurfaceView?.invoke(surfaceView)
                }
            }
            else -> {
                ivBackgroundAvatar.visibility = View.VISIBLE
                changeBarsColor(videoOn = false)
                // Removing the surface means the next On update creates a new one and calls
                // toAttachSurfaceView again.
                flVideo.removeAllViews()
            }
        }
        when (value.stateAudio) {
            is StateAudio.On -> ivMicOff.visibility = View.GONE
            else -> ivMicOff.visibility = View.VISIBLE
        }
    }

    private fun changeBarsColor(videoOn: Boolean) {
        // Before attachment, or when the context is not an Activity, the color stays unchanged and
        // is not applied later when the view attaches.
        if (isAttachedToWindow) {
            (context as? Activity)?.window?.apply {
                // The status bar belongs to the whole window, so with several attached views of
                // this type, the last one updated decides its color.
                statusBarColor = this@PlotTypeRegular2View.context.getColorCompat(if (videoOn) R.color.system_primary else R.color.colorPrimary)
            }
        }
    }
}
