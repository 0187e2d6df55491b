/*
 * Paints a band a quarter of the bounds wide that moves left to right as the animator's value goes
 * from 0 to 1. Before the first run, progress is -1 and nothing is drawn.
 */
package com.ad.mediation.sdk.ui

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A translucent white band that sweeps once across its bounds each time mValueAnimator runs.
 */
class ShimmerDrawable : Drawable() {
    private val paint = Paint().apply { color = Color.argb(90, 255, 255, 255) }
    private var progress = -1f

    @JvmField
    var mValueAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        if (progress < 0f) return
        val band = bounds.width() / 4f
        // For a width of 400 the band is 100 wide, and left runs from -100 at 0 to 400 at 1. The
        // band therefore starts and ends fully outside the bounds; at 0.5 it covers 150 to 250.
        val left = bounds.left - band + (bounds.width() + band) * progress
        canvas.drawRect(left, bounds.top.toFloat(), left + band, bounds.bottom.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
