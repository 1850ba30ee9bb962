/*
 * Renders a regular grid tile for one participant, with name, video or avatar, and a mic-off
 * badge, all set by initUI from a single state object. A SurfaceView is created the first time
 * video turns on and is passed to toAttachSurfaceView. The pin button only forwards to toPin.
 */
package com.melrovio.ru.features.call.start.views

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.melrovio.domain.utils.agora.PlotByUserBuilder
import com.melrovio.domain.utils.agora.StateAudio
import com.melrovio.domain.utils.agora.StateVideo
import com.melrovio.ru.R
import com.melrovio.ru.utils.dpToPixSize

class PlotTypeRegular1View(context: Context) : CardView(context) {
    private val flVideo: FrameLayout

    private val ivMicOff: ImageView

    private val tvName: TextView

    private val sdvAvatar: ImageView

    var toAttachSurfaceView: ((SurfaceView) -> Unit)? = null

    var toPin: (() -> Unit)? = null

    init {
        radius = context.dpToPixSize(16f).toFloat()
        elevation = 0f

        View.inflate(context, R.layout.view_plot_type_regular_1, this)

        flVideo = findViewById(R.id.flVideo)
        ivMicOff = findViewById(R.id.ivMicOff)
        tvName = findViewById(R.id.tvName)
        sdvAvatar = findViewById(R.id.sdvAvatar)

        // Nothing happens on tap until toPin is assigned.
        findViewById<ImageButton>(R.id.ibPin).setOnClickListener {
            toPin?.invoke()
        }
    }

    fun initUI(value: PlotByUserBuilder) {
        tvName.text = value.userName
        when (value.stateVideo) {
            is StateVideo.On -> {
                // A surface that already exists is kept as is, so the callback runs once per
                // video-on stretch. toAttachSurfaceView must be set before that first On update.
                if (flVideo.childCount == 0) {
                    val surfaceView = SurfaceView(context)
                    flVideo.addView(
                        surfaceView,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    toAttachSurfaceView?.invoke(surfaceView)
                    sdvAvatar.visibility = View.GONE
                }
            }
            else -> {
                // Off, Inicialization and a null state all clear the surface and bring the avatar
                // back.
                flVideo.removeAllViews()
                sdvAvatar.visibility = View.VISIBLE
            }
        }
        // Any audio state but On, including null, shows the mic-off badge.
        when (value.stateAudio) {
            is StateAudio.On -> ivMicOff.visibility = View.GONE
            else -> ivMicOff.visibility = View.VISIBLE
        }
    }
}
