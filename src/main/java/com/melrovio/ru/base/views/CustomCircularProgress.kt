/*
 * Circular progress drawable that fills its whole bounds with a solid colour resource before
 * drawing the spinner on top.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.melrovio.ru.R
import com.melrovio.ru.utils.getColorCompat

class CustomCircularProgress(val context: Context) : CircularProgressDrawable(context) {

    override fun draw(canvas: Canvas) {
        val paint = Paint()
        paint.color = context.getColorCompat(R.color.icons_static_w)
        canvas.drawRect(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), paint)
        super.draw(canvas)
    }

    /**
     * Reports itself as transparent and ignores alpha and colour filter calls, so those setters
     * leave the background and spinner unchanged.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

}
