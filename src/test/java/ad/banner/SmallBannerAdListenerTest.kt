/*
 * Robolectric tests of how SmallBannerAdListener and AdBannerLoader fill an AdSmallBannerView.
 * setUp waits for the app's ad mediation init, clears the loader that AdConfigManager shares
 * across tests, and builds a resumed activity showing a fresh banner. Tests load through the
 * loader and run frames, or call onAdLoaded directly, then check the container's child, the
 * loading indicator, currentAd and which ads were destroyed. Afterwards the shared loader's config
 * is reset from the remote config defaults.
 */
package ad.banner

import adlog.AdAppHolder
import ads.AdConfigManager
import android.app.Activity
import android.os.Looper
import android.view.View
import com.ad.mediation.sdk.models.AdMediationAdInfo
import com.ad.mediation.sdk.models.AdMediationConfig
import com.ad.mediation.sdk.models.AdStatus
import com.ad.mediation.sdk.models.AdType
import com.ad.mediation.sdk.models.NativeBannerEffect
import com.ad.mediation.sdk.ui.AdSmallBannerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.fragment.AdBannerLoader
import config.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * How the small banner shows what the banner loader delivers. Frames are paused: a shown
 * native banner's heartbeat would keep an idling looper busy for ever.
 */
@RunWith(RobolectricTestRunner::class)
class SmallBannerAdListenerTest {
    /** A native ad that records being destroyed. */
    private class Ad : n5.c_2("Title", "Body", "Go", NativeAd.Image(null, null)) {
        var destroyed = false

        /**
         * The tests take a call to a() as the ad being released.
         */
        override fun a() {
            destroyed = true
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks AdConfigManager for the app's shared manager; its loader state
     * outlives a single test, hence the resets in setUp.
     */
    private val loader get() = AdConfigManager.getInstance(app).bannerAdapter
    private val nativeInfo = AdMediationAdInfo("admob_native", "native-unit", AdType.AD_ADMOB_NATIVE)
    private lateinit var activity: Activity
    private lateinit var banner: AdSmallBannerView

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        // The ad mediation init of this run sets the banner config; it must not come after ours.
        val end = System.currentTimeMillis() + 20_000
        // Polls every 10 ms for up to 20 seconds; if the app never appears, setup simply goes on.
        while (AdAppHolder.application !== app && System.currentTimeMillis() < end) Thread.sleep(10)
        // Clears the status, ad and callback left by earlier tests, so a load starts from nothing.
        loader.status = AdStatus.NULL
        loader.ad = null
        loader.callback = null
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        banner = AdSmallBannerView(activity)
        activity.setContentView(banner)
    }

    @After
    fun restoreConfig() {
        // The cast throws if the defaults lack that key or hold something other than a string
        // there.
        loader.setConfigJson(RemoteConfig.getInstance().defaults["mediation_banner_order_and_type"] as String)
    }

    /**
     * Null when the container is empty.
     */
    private fun shown(): View? = banner.binding.adContainer.getChildAt(0)

    /** Lets the main looper run for a few frames: ads arrive there, after the first layout. */
    private fun runFrames() {
        // Six steps of 16 ms, about 96 ms of looper time.
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    @Test
    fun viewAdIsShownAsIsAndAnUnusableAdLeavesTheLoadingIndicator() {
        loader.setConfigJson("""{"ads":[{"type":"admob_banner","id":"banner-unit"}]}""")
        AdBannerLoader.load(banner)
        // The indicator shows at once, before the looper has delivered anything.
        assertEquals(View.VISIBLE, banner.binding.adLoading.visibility)
        runFrames()
        // The loaded view becomes the container's only child without wrapping, and the indicator
        // hides.
        assertTrue(shown() is a5.h_2)
        assertEquals(1, banner.binding.adContainer.childCount)
        assertEquals(View.GONE, banner.binding.adLoading.visibility)

        // A String is no ad the listener can show: the container is emptied and the indicator
        // comes back.
        SmallBannerAdListener(activity, banner).onAdLoaded("not an ad", nativeInfo)
        assertEquals(0, banner.binding.adContainer.childCount)
        assertEquals(View.VISIBLE, banner.binding.adLoading.visibility)
    }

    @Test
    fun adsNoLongerShownAreReleased() {
        val first = Ad()
        val second = Ad()
        SmallBannerAdListener(activity, banner).onAdLoaded(first, nativeInfo)
        // Both listeners share one banner, so the second ad replaces the first and the first is
        // destroyed.
        SmallBannerAdListener(activity, banner).onAdLoaded(second, nativeInfo)
        assertTrue(first.destroyed)
        assertSame(second, banner.currentAd)
        val secondView = shown()

        // An ad arriving for a finishing activity is released, and the banner keeps what it shows.
        activity.finish()
        val late = Ad()
        // With the activity finishing, the late ad is destroyed instead of shown.
        SmallBannerAdListener(activity, banner).onAdLoaded(late, nativeInfo)
        assertTrue(late.destroyed)
        assertFalse(second.destroyed)
        assertSame(second, banner.currentAd)
        assertSame(secondView, shown())
    }

    @Test
    fun circleButtonShapeMakesTheIconTheCallToAction() {
        // No effect means the default button shape, where ad_button is the call to action.
        loader.config = AdMediationConfig(effect = null)
        SmallBannerAdListener(activity, banner).onAdLoaded(Ad(), nativeInfo)
        assertEquals(R.id.ad_button, (shown() as NativeAdView).callToActionView.id)

        loader.config = AdMediationConfig(effect = NativeBannerEffect(btnShape = NativeBannerEffect.BTN_SHAPE_CIRCLE))
        SmallBannerAdListener(activity, banner).onAdLoaded(Ad(), nativeInfo)
        assertEquals(R.id.ad_button_icon, (shown() as NativeAdView).callToActionView.id)
    }
}
