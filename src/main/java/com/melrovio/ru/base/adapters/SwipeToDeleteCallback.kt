/*
 * Lets the user swipe RecyclerView rows away and draws a colored background with an icon behind
 * the row while it moves. A finished swipe passes the row's adapter position and the swipe
 * direction to listener. The background is drawn one of two ways. In the plain way a rectangle and
 * the icon are painted straight onto the canvas. In the animated way an AnimatedBackground view is
 * put behind the item's children; it is stored in animatedBackgroundMap and stays until clearView
 * removes it and turns child clipping back on. animateForShow plays a nudge that uses the same
 * animated drawing, and getMovementFlags refuses real swipes while the nudge runs.
 */
package com.melrovio.ru.base.adapters

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.melrovio.ru.R
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.getDrawableCompat

import kotlin.math.min

/**
 * Passing 0 as the drag directions turns off dragging, so only swiping in swipeDirs is possible;
 * both horizontal directions are allowed by default.
 */
class SwipeToDeleteCallback(
    context: Context,
    var listener: ((Int, Int) -> Unit)? = null,
    @DrawableRes val iconRes: Int = R.drawable.ic_trash,
    @ColorRes val backgroundColorRes: Int = R.color.alert_danger,
    swipeDirs: Int = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
): SimpleCallback(0, swipeDirs) {

    /**
     * The margin is in dp and is converted with dpToPixSize each time it is used. It is also
     * capped at half the item's free vertical space.
     */
    var sideIconMargin = SIDE_ICON_MARGIN
    /**
     * This color is read only when the icon pulse reaches its peak, so changing it takes effect on
     * later pulses.
     */
    @ColorRes var iconColorRes: Int = R.color.wbWhite
    /**
     * This color and the next two are read when an AnimatedBackground is built, so changing them
     * affects only backgrounds built afterwards.
     */
    @ColorRes var iconBeforeAnimatedColorRes: Int = R.color.wbWhite
    @ColorRes var backgroundBeforeAnimatedColorRes: Int = R.color.alert_danger
    @ColorRes var itemViewBackgroundColorRes: Int = R.color.wbWhite
    /**
     * The icon is loaded once. The `!!` throws if the drawable cannot be resolved. Besides plain
     * drawing, its intrinsic height is used to size the icon margin in AnimatedBackground.
     */
    private val icon = context.getDrawableCompat(iconRes)!!
    private val background = ColorDrawable(context.getColorCompat(backgroundColorRes))
    /**
     * Keyed by item view. An entry is created in drawAnimatedBackground during an active swipe and
     * removed in clearView.
     */
    private val animatedBackgroundMap = mutableMapOf<View, AnimatedBackground>()
    var isBackgroundAnimated: Boolean = true
    /**
     * When this is null, every position may be swiped.
     */
    var canSwipeItemAtPosition: ((Int) -> Boolean)? = null

    /**
     * Non-null from the start of animateForShow until its onAnimationEnd, so only one nudge can
     * run at a time.
     */
    private var animatorForShow: ValueAnimator? = null

    private val isAnimatingForShow: Boolean get() = animatorForShow != null

    companion object {
        private const val SIDE_ICON_MARGIN = 41f
        private const val ICON_ANIMATION_DURATION = 100L
        private const val BACKGROUND_ANIMATION_DURATION = 400L
        private const val MICRO_ANIMATION_DURATION = 800L
        private const val ANIMATION_ICON_MAX_SCALE = 1.3f
        private const val DEFAULT_ANIMATE_FOR_SHOW_DX = 100
    }

    /**
     * Returning 0 makes ItemTouchHelper ignore this holder. That happens while a nudge runs or
     * when the predicate rejects the position.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, @NonNull viewHolder: ViewHolder): Int {
        return if (!isAnimatingForShow && (canSwipeItemAtPosition == null || canSwipeItemAtPosition?.invoke(viewHolder.adapterPosition) == true)) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            0
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        @NonNull viewHolder: ViewHolder,
        @NonNull target: ViewHolder
    ): Boolean {
        // Returning false means rows are never reordered.
        return false
    }

    override fun onSwiped(@NonNull viewHolder: ViewHolder, direction: Int) {
        listener?.invoke(viewHolder.adapterPosition, direction)
    }

    override fun onChildDraw(
        @NonNull c: Canvas, @NonNull recyclerView: RecyclerView, @NonNull viewHolder: ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // super moves the item view by dX. A holder with NO_POSITION, such as one being removed,
        // gets no background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val isSwiping = when (viewHolder.itemViewType) {
            else -> true
        }

        // The animated path works through views, so it does not use the canvas.
        if (isBackgroundAnimated){
            drawAnimatedBackground(recyclerView, viewHolder, dX, isCurrentlyActive)
        } else {
            drawStaticBackground(c, recyclerView, viewHolder, dX)
        }
    }

    /**
     * ItemTouchHelper calls this when an interaction ends, and the nudge calls it when it
     * finishes. It undoes the clipChildren = false set in drawAnimatedBackground.
     */
    override fun clearView(recyclerView: RecyclerView, @NonNull viewHolder: ViewHolder) {
        val animatedBackground = animatedBackgroundMap.remove(viewHolder.itemView)
        val backgroundParent = animatedBackground?.parent
        if (backgroundParent is ViewGroup) {
            backgroundParent.removeView(animatedBackground)
            backgroundParent.clipChildren = true
        }
        recyclerView.clipChildren = true
        super.clearView(recyclerView, viewHolder)
    }

    // Подсказка свайпа: сдвигает элемент на untilX dp и возвращает обратно
    fun animateForShow(recyclerView: RecyclerView, position: Int, swipeLeft: Boolean = true, untilX: Int = DEFAULT_ANIMATE_FOR_SHOW_DX) {
        // Only a holder that is currently laid out can be nudged; otherwise nothing happens.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        if (viewHolder != null && !isAnimatingForShow) {
            // The distance in dp is converted to pixels and made negative for a left nudge.
            val dx = recyclerView.context.dpToPixSize(untilX.toFloat()).toFloat()
            ValueAnimator.ofFloat(0f, if (swipeLeft) -dx else dx).apply {
                duration = MICRO_ANIMATION_DURATION
                // With repeatCount 1 and REVERSE the row goes out and back again. That takes 2 ×
                // 800 = 1600 ms and ends at translationX 0.
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                animatorForShow = this
                addUpdateListener {
                    val animatedDx = it.animatedValue as Float
                    viewHolder.itemView.translationX = animatedDx
                    // Passing true as isCurrentlyActive lets the first frame create the
                    // background.
                    drawAnimatedBackground(recyclerView, viewHolder, animatedDx, true)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        // Removing the background and clearing animatorForShow turns swiping back
                        // on. cancel also reaches this callback, because ValueAnimator.cancel ends
                        // the animation.
                        clearView(recyclerView, viewHolder)
                        animatorForShow = null
                    }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
                start()
            }
        }
    }

    fun cancelAnimationForShow() {
        animatorForShow?.cancel()
    }

    private fun drawStaticBackground(c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder, dX: Float) {
        val itemView = viewHolder.itemView
        val sideIconMarginPx = recyclerView.context.dpToPixSize(sideIconMargin)
        // Example: an item 200 px high with a 48 px icon leaves (200-48)/2 = 76. If the margin is
        // 82 px, min picks 76. The result is used as the icon's inset from the side edge.
        val iconMarginVertical = min(sideIconMarginPx, (itemView.height - icon.intrinsicHeight) / 2)

        val iconTop: Int = itemView.top + (itemView.height - icon.intrinsicHeight) / 2
        val iconBottom = iconTop + icon.intrinsicHeight
        // A positive dX is a right swipe. The background runs from the left edge to left+dX, and
        // the icon sits by the left edge. A negative dX mirrors this on the right.
        if (dX > 0) {
            val iconLeft = itemView.left + iconMarginVertical
            val iconRight = itemView.left + iconMarginVertical + icon.intrinsicWidth
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
        } else if (dX < 0) {
            val iconLeft = itemView.right - iconMarginVertical - icon.intrinsicWidth
            val iconRight = itemView.right - iconMarginVertical
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        } else {
            // Empty bounds mean no background is drawn when the row is at rest.
            background.setBounds(0, 0, 0, 0)
        }
        // The background is drawn first so the icon stays on top of it.
        background.draw(c)
        icon.draw(c)
    }

    /**
     * A new background is created only while the finger is down. During settling an existing one
     * is reused and none is created.
     */
    private fun drawAnimatedBackground(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val animatedBackground = if (isCurrentlyActive) {
            animatedBackgroundMap.getOrPut(itemView) {
                AnimatedBackground(itemView.context, ViewGroup.LayoutParams(itemView.width, itemView.height))
            }
        } else animatedBackgroundMap[itemView]
        animatedBackground?.let { background ->
            if (background.parent == null) {
                (itemView as? ViewGroup)?.apply {
                    addView(background, 0)
                    clipChildren = false
                }
                recyclerView.clipChildren = false
            }
            background.setShiftX(dX)
        }
    }

    /**
     * The background is built in layers. rlContainer holds the starting color, a hidden reveal
     * view and an icon aligned to the end edge. A view in the item's color is added last, so it
     * covers rlContainer. setShiftX moves only rlContainer back by dX, so the container stays
     * still on screen while the item and its colored cover slide away and expose it. The icon sits
     * at the end edge, and the reveal can start only on a negative dX, that is, a left swipe.
     */
    inner class AnimatedBackground(
        context: Context,
        lp: ViewGroup.LayoutParams
    ) : FrameLayout(context) {

        private val rlContainer: RelativeLayout
        private val vColoredBackground: View
        val ivIcon: ImageView

        /**
         * This flag makes the reveal play only once per instance. A new instance is built after
         * clearView drops the old one from the map.
         */
        private var wasAnimated: Boolean = false

        init {
            this.layoutParams = lp
            rlContainer = RelativeLayout(context).apply {
                this.setMatchParentLayoutParams(lp)
                this.setBackgroundColor(context.getColorCompat(backgroundBeforeAnimatedColorRes))
            }.also { rl -> this.addView(rl) }

            vColoredBackground = View(context).apply {
                setMatchParentLayoutParams(lp)
                this.setBackgroundColor(context.getColorCompat(backgroundColorRes))
                this.visibility = View.INVISIBLE
            }.also { view -> rlContainer.addView(view) }

            ivIcon = ImageView(context).apply {
                setImageDrawable(context.getDrawableCompat(iconRes))
                setImageColorTint(this, iconBeforeAnimatedColorRes)
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                // The end margin follows the same min rule as plain drawing, using the height the
                // background was created with.
                layoutParams.marginEnd = min(
                    (lp.height - icon.intrinsicHeight) / 2,
                    context.dpToPixSize(sideIconMargin)
                )
                this.layoutParams = layoutParams
            }.also { ivIcon ->
                rlContainer.addView(ivIcon)
            }

            View(context).apply {
                setMatchParentLayoutParams(lp)
                setBackgroundColor(context.getColorCompat(itemViewBackgroundColorRes))
            }.also { itemViewBackgroundView: View ->
                addView(itemViewBackgroundView)
            }
        }

        private fun ViewGroup.setMatchParentLayoutParams(lp: ViewGroup.LayoutParams) {
            this.layoutParams = lp
        }

        fun setShiftX(dX: Float) {
            rlContainer.translationX = -dX
            // Example: width 1080, icon 48 wide, margin 62. ivIcon.left is 970, so dxCenterIcon is
            // 110. Adding the margin gives 172, so the reveal starts once dX drops below -172,
            // meaning more than 172 px of left swipe.
            val dxCenterIcon = width - ivIcon.left
            val ivIconMarginEnd = when (val iconLayoutParams = ivIcon.layoutParams) {
                is ViewGroup.MarginLayoutParams -> MarginLayoutParamsCompat.getMarginEnd(iconLayoutParams)
                else -> 0
            }
            if (dX < -(dxCenterIcon + ivIconMarginEnd)) {
                animateForeground()
            }
        }

        fun animateForeground() {
            if (wasAnimated) {
                return
            }
            wasAnimated = true

            // The circle is centered on the icon. It grows from half the icon's height to the
            // container's width and shows the backgroundColorRes layer.
            val animator = ViewAnimationUtils.createCircularReveal(
                vColoredBackground,
                ivIcon.left + ivIcon.width / 2,
                ivIcon.top + ivIcon.height / 2,
                ivIcon.height.toFloat() / 2,
                rlContainer.width.toFloat()
            )
            animator.duration = BACKGROUND_ANIMATION_DURATION
            vColoredBackground.visibility = View.VISIBLE
            animator.start()

            // View.SCALE_X.name gives the property name for ObjectAnimator. Each axis grows to 1.3
            // over 100 ms and then shrinks back.
            val scaleXAnimator = createIconAnimatorRepeating(View.SCALE_X.name)
            val scaleYAnimator = createIconAnimatorRepeating(View.SCALE_Y.name)
            scaleYAnimator.addListener(object : Animator.AnimatorListener {
                // The repeat comes at peak scale, and at that point the tint switches from
                // iconBeforeAnimatedColorRes to iconColorRes.
                override fun onAnimationRepeat(animator: Animator) {
                    setImageColorTint(ivIcon, iconColorRes)
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
            val set = AnimatorSet()
            set.play(scaleXAnimator).with(scaleYAnimator)
            set.start()
        }

        private fun createIconAnimatorRepeating(propertyName: String) : ObjectAnimator {
            return ObjectAnimator.ofFloat(ivIcon, propertyName, ANIMATION_ICON_MAX_SCALE).apply {
                duration = ICON_ANIMATION_DURATION
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
            }
        }

        fun setImageColorTint(imageView: ImageView, @ColorRes colorRes: Int) {
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(imageView.context, colorRes)))
        }
    }


}
