/*
 * Runs the current NativeBannerEffect only while the view is attached. It starts the effect on
 * attach, or at once when set while attached, and stops it on detach or when replaced. The shimmer
 * drawable is sized to the whole view and painted over the children in dispatchDraw.
 */
package com.ad.mediation.sdk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ad.mediation.sdk.models.NativeBannerEffect

/**
 * Container of a native banner's content that plays its NativeBannerEffect (heartbeat of the
 * button, shimmer flash over the content) while attached to a window.
 */
class NativeBannerAdEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField
    val mShimmerDrawable = ShimmerDrawable()

    private var effect: NativeBannerEffect? = null

    init {
        setWillNotDraw(false)
        // Together with verifyDrawable, lets the drawable's invalidateSelf redraw this view on
        // each animation frame.
        mShimmerDrawable.callback = this
    }

    fun setEffect(effect: NativeBannerEffect) {
        this.effect?.stop(this)
        this.effect = effect
        if (isAttachedToWindow) {
            effect.start(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        effect?.start(this)
    }

    override fun onDetachedFromWindow() {
        effect?.stop(this)
        // Cancels any running sweep so the animator stops invalidating after the view leaves the
        // window.
        mShimmerDrawable.mValueAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mShimmerDrawable.setBounds(0, 0, w, h)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        mShimmerDrawable.draw(canvas)
    }

    override fun verifyDrawable(who: Drawable): Boolean =
        who === mShimmerDrawable || super.verifyDrawable(who)
}
