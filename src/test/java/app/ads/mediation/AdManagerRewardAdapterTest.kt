/*
 * Checks AdManagerRewardAdapter. A configured admob_reward source loads and is delivered to the
 * waiting callback, any other ad type fails within startLoading, and an admob_reward entry with an
 * empty id fails exactly once.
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerRewardAdapterTest {
    @Test
    fun rewardedAdLoadsForWaitingCallbackAndOtherTypesFailAtOnce() {
        val adapter = AdManagerRewardAdapter(AdManagerBaseLoaderTest.newManager())
        adapter.setConfigJson("""{"ads":[{"type":"admob_reward","id":"reward-1"}]}""")
        val loaded = mutableListOf<Pair<Any?, String?>>()
        adapter.callback = object : AdCallbackAdapter() {
            override fun onAdLoaded(ad: Any?, adInfo: AdMediationAdInfo?) { loaded += ad to adInfo?.id }
        }
        adapter.loadAsync(false)
        shadowOf(Looper.getMainLooper()).idle()
        // Checks both the class of the delivered ad and the id of the source it came from.
        assertTrue(loaded.single().first is q5.b_2)
        assertEquals("reward-1", loaded.single().second)

        val failed = mutableListOf<String?>()
        val failing = object : AdCallbackAdapter() {
            override fun onAdFailed(message: String?) { failed += message }
        }
        adapter.startLoading(AdMediationAdInfo("admob_banner", "banner-1", AdType.AD_ADMOB_BANNER), failing)
        // No idle happens before the check, so this failure is synchronous.
        assertEquals(1, failed.size)

        // An entry without an id fails once and starts no load.
        failed.clear()
        adapter.startLoading(AdMediationAdInfo("admob_reward", "", AdType.AD_ADMOB_REWARD), failing)
        // Idling first makes sure no later posted callback adds a second failure.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, failed.size)
    }
}
