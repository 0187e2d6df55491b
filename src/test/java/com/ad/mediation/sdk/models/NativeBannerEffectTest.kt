package com.ad.mediation.sdk.models

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.ad.mediation.sdk.ui.NativeBannerAdEffectView
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The effects of the small native banner. Frames are paused and the clock stepped: the
 * heartbeat restarts itself for ever, so an idling looper would never finish.
 */
@RunWith(RobolectricTestRunner::class)
class NativeBannerEffectTest {
    @Before
    fun pauseFrames() {
        // While paused, frames arrive only as idleFor steps the looper clock.
        ShadowChoreographer.setPaused(true)
    }

    /** The effect view of a shown small native banner playing effect. */
    private fun bannerWith(effect: NativeBannerEffect): NativeBannerAdEffectView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated without a parent; setContentView attaches it to the window.
        val layout = LayoutInflater.from(activity).inflate(R.layout.mediation_banner_small, null)
        activity.setContentView(layout)
        val view = layout.findViewById<NativeBannerAdEffectView>(R.id.native_banner_ad_effect)
        view.setEffect(effect)
        // The window attaches its views at the first frame; the effect starts then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        assertTrue(view.isAttachedToWindow)
        return view
    }

    /** Whether each view was scaled up at some frame while the clock ran for millis. */
    private fun pulsed(millis: Long, views: List<View>): List<Boolean> {
        val pulsed = MutableList(views.size) { false }
        // 16 ms is about one frame at 60 Hz: 1800 ms gives 112 steps, or 1792 ms.
        repeat((millis / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Sampled once per step. Any scale above 1.05 counts as a pulse.
            views.forEachIndexed { i, v -> if (v.scaleX > 1.05f) pulsed[i] = true }
        }
        return pulsed
    }

    /**
     * A rect-shaped button pulses ad_button, and a circle-shaped one pulses ad_button_icon.
     */
    private fun buttons(view: View) = listOf<View>(view.findViewById(R.id.ad_button), view.findViewById(R.id.ad_button_icon))

    @Test
    fun heartbeatPulsesTheButtonOfTheConfiguredShapeOnlyWhenOn() {
        val rect = bannerWith(NativeBannerEffect(heartbeat = 1, btnShape = NativeBannerEffect.BTN_SHAPE_RECT))
        val circle = bannerWith(NativeBannerEffect(heartbeat = 1, btnShape = NativeBannerEffect.BTN_SHAPE_CIRCLE))
        val off = bannerWith(NativeBannerEffect(heartbeat = 0))
        // The first pulse comes after heartbeat seconds and lasts 600 ms.
        val result = pulsed(1800, buttons(rect) + buttons(circle) + buttons(off))
        // Rect pulses only its ad_button, circle only its icon, and the banner with heartbeat 0
        // pulses neither.
        assertEquals(listOf(true, false, false, true, false, false), result)
    }

    @Test
    fun stopEndsThePulse() {
        val effect = NativeBannerEffect(heartbeat = 1)
        val view = bannerWith(effect)
        // Stopped before the clock moves, so no pulse comes within the first 1800 ms.
        effect.stop(view)
        assertEquals(listOf(false, false), pulsed(1800, buttons(view)))
    }

    @Test
    fun flashRunsTheShimmerOnlyWhenOn() {
        // The shimmer animator exists in both cases; flash decides only whether it starts.
        assertTrue(bannerWith(NativeBannerEffect(flash = true)).mShimmerDrawable.mValueAnimator!!.isStarted)
        assertFalse(bannerWith(NativeBannerEffect(flash = false)).mShimmerDrawable.mValueAnimator!!.isStarted)
    }
}
