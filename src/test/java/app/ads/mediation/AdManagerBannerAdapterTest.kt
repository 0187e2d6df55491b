/*
 * Exercises AdManagerBannerAdapter under Robolectric: the adaptive banner size it asks for in
 * several screen configurations, which result it keeps when several sources are configured, and
 * which ad types it turns down. Each test records callbacks in a Heard listener and starts loads
 * through startLoading or loadAsync. It then idles the main looper so that callbacks posted there
 * arrive before the assertions.
 */
package app.ads.mediation

import android.os.Looper
import androidx.fragment.app.AdCallbackAdapter
import com.ad.mediation.sdk.models.AdMediationAdInfo
import com.ad.mediation.sdk.models.AdType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerBannerAdapterTest {
    /**
     * Keeps the two onAdLoaded overloads apart: the one carrying the source's info fills loaded,
     * the bare one fills raw.
     */
    private class Heard : AdCallbackAdapter() {
        val loaded = mutableListOf<Pair<Any?, AdMediationAdInfo?>>()
        val raw = mutableListOf<Any?>()
        val failed = mutableListOf<String?>()
        override fun onAdLoaded(ad: Any?, adInfo: AdMediationAdInfo?) { loaded += ad to adInfo }
        override fun onAdLoaded(ad: Any?) { raw += ad }
        override fun onAdFailed(message: String?) { failed += message }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun adaptiveBannerHeightFollowsWidthBandsAndScreenCaps() {
        // newManager builds the AdConfigManager by reflection.
        val adapter = AdManagerBannerAdapter(AdManagerBaseLoaderTest.newManager())
        val source = AdMediationAdInfo("admob_banner", "banner-1", AdType.AD_ADMOB_BANNER)
        // Keys are Robolectric qualifier strings and values are the expected width and height. For
        // example, 15% of the 400dp-high screen is 60, and the 800x480 landscape screen takes its
        // 480 side as the width and gets 68.
        val cases = linkedMapOf(
            "w300dp-h600dp" to (300 to 50),       // at least 50dp
            "w320dp-h640dp" to (320 to 50),
            "w480dp-h800dp" to (480 to 68),
            "w600dp-h1000dp" to (600 to 77),
            "w640dp-h1000dp" to (640 to 81),
            "w700dp-h1000dp" to (700 to 87),
            "w800dp-h1000dp" to (800 to 90),      // capped at 90dp
            "w400dp-h400dp" to (400 to 60),       // capped at 15% of the screen height
            "w800dp-h480dp-land" to (480 to 68),  // landscape: the shorter side is the width
        )
        // One adapter serves every case; the configuration is switched before each load, so each
        // size reflects only the qualifiers just set.
        val sizes = cases.keys.associateWith { qualifiers ->
            RuntimeEnvironment.setQualifiers(qualifiers)
            val heard = Heard()
            adapter.startLoading(source, heard)
            idle()
            // single() also checks that each load answered exactly once through the bare
            // onAdLoaded.
            val size = (heard.raw.single() as a5.h_2).adSize
            size.width to size.height
        }
        assertEquals(cases, sizes)
    }

    @Test
    fun firstNativeSuccessIsDeliveredAndNarrowsTheSourceList() {
        val adapter = AdManagerBannerAdapter(AdManagerBaseLoaderTest.newManager())
        // Three sources are configured: a banner with an empty id, a native source, and a second
        // banner.
        adapter.setConfigJson(
            """{"ads":[{"type":"admob_banner","id":""},{"type":"admob_native","id":"native-1"},""" +
                """{"type":"admob_banner","id":"banner-2"}]}"""
        )
        val heard = Heard()
        adapter.callback = heard
        adapter.loadAsync(false)
        idle()

        val (ad, info) = heard.loaded.single()
        assertTrue(ad is n5.c_2)
        assertEquals("native-1", info?.id)
        // After native-1 succeeds, the source list keeps only the entries up to and including it,
        // so banner-2 is dropped.
        assertEquals(listOf("", "native-1"), adapter.config.getAdList().map { it.id })
    }

    @Test
    fun unsupportedTypesFailAtOnceAndMaxBannerStartsNothing() {
        val adapter = AdManagerBannerAdapter(AdManagerBaseLoaderTest.newManager())
        val heard = Heard()
        // No idle happens before the check, so the failure must be reported during startLoading
        // itself.
        adapter.startLoading(AdMediationAdInfo("admob_inter", "inter-1", AdType.AD_ADMOB_INS), heard)
        assertEquals(1, heard.failed.size)

        val max = Heard()
        adapter.startLoading(AdMediationAdInfo("max_banner", "max-1", AdType.AD_MAX_BANNER), max)
        idle()
        // The max banner type gets neither a failure nor a load even after idling.
        assertTrue(max.failed.isEmpty() && max.raw.isEmpty())
    }
}
