/*
 * Draggable floating card for a minimized call. It follows the finger by rewriting its left and
 * top margins inside a parent FrameLayout and snaps to the nearest corner on release. It also
 * hosts the remote video surface and shows the mic, calling, title and continuation indicators
 * that the host sets. toAttachSurfaceView should be set before video is turned on, and
 * toConsultationContinuation before the continuation icon can be tapped.
 */
package com.melrovio.ru.base.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.material.card.MaterialCardView
import com.melrovio.domain.utils.agora.StateAudio
import com.melrovio.domain.utils.agora.StateVideo
import com.melrovio.ru.R
import com.melrovio.ru.utils.dpToPixSize

class MinimizeCallView(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {

    /**
     * Corner insets used when snapping; all four are 16 dp.
     */
    private val originalLeftMargin = context.dpToPixSize(16f)
    private val originalRightMargin = context.dpToPixSize(16f)
    private val originalTopMargin = context.dpToPixSize(16f)
    private val originalBottomMargin = context.dpToPixSize(16f)

    private val flRemoteVideo: FrameLayout
    private val ivRemoteMic: ImageView
    private val ivCalling: ImageView
    private val tvTitle: TextView
    private val ivConsultationContinuation: ImageView
    /**
     * Offset between the finger's raw position and the card's margins, fixed at ACTION_DOWN so the
     * card keeps its grip point while dragged.
     */
    private var _xDelta = 0
    private var _yDelta = 0

    /**
     * Last down or move action; a release counts as a click only if no move came after the down,
     * and the starting value matches neither.
     */
    private var lastEvent = 0xFF
    var toAttachSurfaceView: ((SurfaceView) -> Unit)? = null
    /**
     * lateinit: tapping the continuation icon before this is assigned throws.
     */
    lateinit var toConsultationContinuation: () -> Unit

    init {
        radius = context.dpToPixSize(10f).toFloat()
        elevation = context.dpToPixSize(4f).toFloat()

        isClickable = true

        inflate(context, R.layout.minimize_call_view, this)

        flRemoteVideo = findViewById(R.id.flRemoteVideo)
        ivRemoteMic = findViewById(R.id.ivRemoteMic)
        ivCalling = findViewById(R.id.ivCalling)
        tvTitle = findViewById(R.id.tvTitle)

        ivConsultationContinuation = findViewById(R.id.ivConsultationContinuation)
        ivConsultationContinuation.setOnClickListener {
            toConsultationContinuation()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        val x = motionEvent.rawX.toInt()
        val y = motionEvent.rawY.toInt()

        val lParams = (layoutParams as FrameLayout.LayoutParams)
        val parent = parent as FrameLayout
        val parentWidth = parent.width
        val parentHeight = parent.height

        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                lastEvent = MotionEvent.ACTION_DOWN
                // Example: a down at rawX 500 with leftMargin 100 gives _xDelta 400, and a move to
                // 650 then sets leftMargin 250.
                _xDelta = x - lParams.leftMargin
                _yDelta = y - lParams.topMargin
            }
            MotionEvent.ACTION_UP -> {
                // Center the card would have at the release point, compared with the parent's
                // midlines to pick a quadrant.
                val centerX = x - _xDelta + (width / 2)
                val centerY = y - _yDelta + (height / 2)

                // Each branch puts the card in that corner; on the right side, with parentWidth
                // 1080, width 300 and a 48 px inset, leftMargin becomes 732. A center exactly on a
                // midline matches no branch and leaves the card where it was dropped.
                if (centerX < parentWidth / 2 && centerY < parentHeight / 2) {
                    lParams.setMargins(
                        originalLeftMargin,
                        originalTopMargin,
                        lParams.rightMargin,
                        lParams.bottomMargin
                    )
                } else if (centerX > parentWidth / 2 && centerY < parentHeight / 2) {
                    lParams.setMargins(
                        parentWidth - width - originalRightMargin,
                        originalTopMargin,
                        lParams.rightMargin,
                        lParams.bottomMargin
                    )
                } else if (centerX > parentWidth / 2 && centerY > parentHeight / 2) {
                    lParams.setMargins(
                        parentWidth - width - originalRightMargin,
                        parentHeight - height - originalBottomMargin,
                        lParams.rightMargin,
                        lParams.bottomMargin
                    )
                } else if (centerX < parentWidth / 2 && centerY > parentHeight / 2) {
                    lParams.setMargins(
                        originalLeftMargin,
                        parentHeight - height - originalBottomMargin,
                        lParams.rightMargin,
                        lParams.bottomMargin
                    )
                }

                // A down followed directly by an up is treated as a tap.
                if (lastEvent == MotionEvent.ACTION_DOWN) {
                    performClick()
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
            }
            MotionEvent.ACTION_POINTER_UP -> {
            }
            MotionEvent.ACTION_MOVE -> {
                lastEvent = MotionEvent.ACTION_MOVE
                lParams.setMargins(
                    x - _xDelta,
                    y - _yDelta,
                    lParams.rightMargin,
                    lParams.bottomMargin
                )
            }
        }

        // Reapplying the params after every event relays out the card with its new margins;
        // returning true keeps the whole gesture for this view.
        setLayoutParams(lParams)
        parent.invalidate()
        return true
    }

    /**
     * Reports the click as handled whatever super returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun setRemoteVideo(value: StateVideo) {
        when (value) {
            is StateVideo.On -> {
                // A new surface fills flRemoteVideo and is passed to toAttachSurfaceView; if that
                // callback is null the surface is added but handed to nothing.
                val sf = SurfaceView(context)
                flRemoteVideo.addView(
                    sf,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                toAttachSurfaceView?.invoke(sf)
            }
            is StateVideo.Off -> {
                flRemoteVideo.removeAllViews()
            }
            is StateVideo.Inicialization -> Unit
        }
    }

    fun setStateRemoteAudio(value: StateAudio) {
        // The icon appears only when remote audio is Off.
        ivRemoteMic.isVisible = value == StateAudio.Off
    }

    fun setStateIconCalling(isVisible: Boolean) {
        ivCalling.isVisible = isVisible
    }

    fun setTitle(value: String) {
        // An empty title hides the view and leaves its previous text in place.
        if (value.isEmpty()) {
            tvTitle.isGone = true
        } else {
            tvTitle.text = value
            tvTitle.isVisible = true
        }
    }

    fun setVisibleActionConsultationContinuation(value: Boolean) {
        ivConsultationContinuation.isVisible = value
    }
}
