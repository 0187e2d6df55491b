/*
 * Holds Gson-mapped styling and animation settings for a small native banner, with default colours
 * and shape used when a key is absent. start binds to a NativeBannerAdEffectView: it records the
 * view's width, picks the button view by shape, runs a self-restarting scale pulse when heartbeat
 * is positive, and starts the view's shimmer when flash is set. stop should be called on the same
 * view to drop the restart listener and cancel the animators. View references and width are
 * transient and set only by start.
 */
package com.ad.mediation.sdk.models

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.ad.mediation.sdk.ui.NativeBannerAdEffectView
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NativeBannerEffect(
    @SerializedName("heartbeat")
    var heartbeat: Int = 0,

    @SerializedName("flash")
    var flash: Boolean = false,

    @SerializedName("btn_color")
    var btnColor: String = "#FF2DD5F7",

    @SerializedName("btn_shape")
    var btnShape: String = BTN_SHAPE_RECT,

    @SerializedName("btn_radius")
    var btnCornerRadius: Int = 6,

    @SerializedName("bg_color")
    var bgColor: String = "#FFFFFFFF",

    @SerializedName("title_color")
    var titleColor: String = "#FF494949",

    @SerializedName("desc_color")
    var descColor: String = "#FF646464",

    @SerializedName("border_color")
    var borderColor: String = "#FFF1F1F1"

) : Serializable {

    @Transient
    private var adButton: View? = null

    @Transient
    private var flashView: View? = null

    /**
     * Copied from view.width in start, so it stays 0 if the view has not been laid out yet, and
     * the flash translation is then 0.
     */
    @Transient
    private var viewWidth: Int = 0

    /**
     * Built once on first use, so startDelay reflects heartbeat at that moment. Scale runs 1 to
     * 1.1 to 1 over 300 ms, and repeatCount 1 plays it twice per start; heartbeat 3 waits 3000 ms
     * before each run.
     */
    private val heartBeatAnimator: ValueAnimator by lazy {
        val vtContSizeAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f)
        vtContSizeAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            adButton?.scaleX = value
            adButton?.scaleY = value
        }
        vtContSizeAnimator.repeatCount = 1
        vtContSizeAnimator.startDelay = heartbeat * 1000L
        vtContSizeAnimator.duration = 300
        vtContSizeAnimator
    }

    /**
     * Slides flashView across the full width: with viewWidth 400, translationX runs from 0 to 400
     * px over 300 ms after a 1000 ms delay.
     */
    private val flashAnimator: ValueAnimator by lazy {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            flashView?.translationX = viewWidth * value
        }
        animator.repeatCount = 0
        animator.startDelay = 1000
        animator.duration = 300
        animator
    }

    fun getLayout() : Int = R.layout.mediation_banner_small_detail

    fun start(view: NativeBannerAdEffectView) {
        this.viewWidth = view.width
        // Only the exact string "circle" selects the icon button; any other value, including
        // unknown ones, uses the rectangular button.
        adButton = view.findViewById(if (BTN_SHAPE_CIRCLE == btnShape) R.id.ad_button_icon else R.id.ad_button)

        if (heartbeat > 0) {
            // Restart the pulse each time it finishes, so it repeats after the configured delay;
            // the listener of an earlier start is dropped first.
            heartBeatAnimator.removeAllListeners()
            heartBeatAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    heartBeatAnimator.start()
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
            })

            heartBeatAnimator.start()
        }

        if (flash) {
            with(view.mShimmerDrawable) {
                // A null animator makes the check false, so nothing starts; the shimmer starts
                // only when it is not already running and the drawable has a callback.
                if (mValueAnimator?.isStarted == false && callback != null) {
                    mValueAnimator?.start()
                }
            }
        }
    }

    fun stop(view: NativeBannerAdEffectView) {
        // Without this the restart listener would start the pulse again as cancel ends it.
        heartBeatAnimator.removeAllListeners()
        heartBeatAnimator.cancel()
        flashAnimator.cancel()

        view.removeView(flashView)
    }

    companion object {

        /**
         * These keys repeat the SerializedName strings of the fields; VERSION has no matching
         * field in this class.
         */
        const val BTN_SHAPE_RECT = "rect"

        const val BTN_SHAPE_CIRCLE = "circle"

        const val VERSION = "version"

        const val HEARTBEAT = "heartbeat"

        const val FLASH = "flash"

        const val BTN_COLOR = "btn_color"

        const val BTN_SHAPE = "btn_shape"

        const val BTN_RADIUS = "btn_radius"

        const val BG_COLOR = "bg_color"

        const val TITLE_COLOR = "title_color"

        const val DESC_COLOR = "desc_color"

        const val BORDER_COLOR = "border_color"
    }
}
