/*
 * A loading placeholder that fills its bounds, clipped to a rounded rectangle, with a horizontal
 * gradient whose light band sweeps across in a loop. onSizeChanged builds the gradient and clip
 * path from the new size. While attached, a repeating ValueAnimator writes its value into
 * shimmerAnimation and invalidates. onDraw then turns that value into a translation of the
 * gradient and paints. setCornerRadius rebuilds the clip path when the view already has a size.
 */
package com.melrovio.ru.base.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.melrovio.ru.utils.dpToPixSize

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private lateinit var shimmerGradient: LinearGradient
    private val shimmerColor = Color.parseColor("#E0E0E0")
    private val shimmerColorHighlight = Color.parseColor("#F5F5F5")
    private val gradientMatrix = Matrix()
    private var shimmerAnimation = 0f
    private var animator: ValueAnimator? = null
    /**
     * Starts at 16 dp via dpToPixSize and can be replaced by setCornerRadius.
     */
    private var cornerRadius = 0f
    private lateinit var roundRectPath: Path

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        cornerRadius = context.dpToPixSize(16f).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans exactly the view width with the highlight in the middle. CLAMP
        // extends the edge colour beyond that span, so when the gradient is shifted far enough the
        // view shows only the base colour.
        shimmerGradient = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            intArrayOf(shimmerColor, shimmerColorHighlight, shimmerColor),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        paint.shader = shimmerGradient
        roundRectPath = Path().apply {
            addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before the first onSizeChanged, because the gradient and the path are
        // lateinit until then.
        if (!::shimmerGradient.isInitialized) return
        updateShimmer()
        canvas.save()
        canvas.clipPath(roundRectPath)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        canvas.restore()
    }

    /**
     * The offset is the animation value times twice the width. For width 100, -1 gives -200,
     * putting the highlight at -150, and 1 gives 200, putting it at 250, so the band travels from
     * off the left edge to off the right edge and sits at 50 at value 0.
     */
    private fun updateShimmer() {
        // Moves the gradient across the view according to the animation progress
        gradientMatrix.setTranslate(shimmerAnimation * width * 2, 0f)
        shimmerGradient.setLocalMatrix(gradientMatrix)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmerAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmerAnimation()
    }

    private fun startShimmerAnimation() {
        // Prevents a second animator. After the cancel on detach, isRunning is false, so
        // reattaching builds a new one.
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(-1f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 1500
            interpolator = LinearInterpolator()
            addUpdateListener {
                shimmerAnimation = it.animatedValue as Float
                // Each frame invalidates, which reruns onDraw and re-applies the new offset.
                invalidate()
            }
        }
        animator?.start()
    }

    private fun stopShimmerAnimation() {
        animator?.cancel()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        // Before layout the path is not rebuilt; onSizeChanged later builds it with the new
        // radius.
        if (width > 0 && height > 0) {
            roundRectPath = Path().apply {
                addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
            }
            invalidate()
        }
    }
}
