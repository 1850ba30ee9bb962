/*
 * Shows one participant's video in a rounded card. initUI reads the video state and either hosts a
 * SurfaceView, which the caller fills through toAttachSurfaceView, or removes it and shows the
 * status row. flVideo holds at most one child, so repeated On updates reuse the existing surface.
 */
package com.melrovio.ru.features.call.start.views

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.melrovio.domain.utils.agora.PlotByUserBuilder
import com.melrovio.domain.utils.agora.StateVideo
import com.melrovio.ru.R
import com.melrovio.ru.utils.dpToPixSize

class PlotTypeOwnerView(context: Context) : CardView(context) {
    private val flVideo: FrameLayout

    private val llVideoStatus: LinearLayout

    var toAttachSurfaceView: ((SurfaceView) -> Unit)? = null

    init {
        radius = context.dpToPixSize(10f).toFloat()
        elevation = 0f

        View.inflate(context, R.layout.view_plot_type_owner, this)

        flVideo = findViewById(R.id.flVideo)
        llVideoStatus = findViewById(R.id.llVideoStatus)
    }

    fun initUI(value: PlotByUserBuilder) {
        // A null stateVideo throws here. Inicialization leaves both the surface and the status row
        // as they are.
        when (value.stateVideo!!) {
            is StateVideo.On -> {
                llVideoStatus.visibility = View.GONE
                if (flVideo.childCount == 0) {
                    val surfaceView = SurfaceView(context)
                    // Puts this surface above ordinary SurfaceViews in the same window.
                    surfaceView.setZOrderMediaOverlay(true)
                    flVideo.addView(
                        surfaceView,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // The callback fires only when a new surface is created, so it must be set
                    // before the first On update or it is never called for that surface.
                    toAttachSurfaceView?.invoke(surfaceView)
                }
            }
            is StateVideo.Off -> {
                llVideoStatus.visibility = View.VISIBLE
                flVideo.removeAllViews()
            }
            is StateVideo.Inicialization -> Unit
        }
    }

}
