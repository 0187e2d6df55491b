/*
 * Tests the shared loading rules of AdManagerBaseLoader through Loader, a subclass whose
 * startLoading only records each request. The test then answers those requests in any order by
 * calling the recorded callbacks. It checks four rules: all sources start together, the first
 * success goes to a waiting callback or is cached in ad when none waits, a replaced cached ad is
 * released, and once every source has failed the waiting callback hears exactly one failure.
 * newManager builds the AdConfigManager that every loader here needs.
 */
package app.ads.mediation

import ads.AdConfigManager
import android.content.Context
import androidx.fragment.app.AdCallbackAdapter
import com.ad.mediation.sdk.models.AdMediationAdInfo
import com.ad.mediation.sdk.models.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdManagerBaseLoaderTest {
    /** Records the loads the base class starts and the ads it releases; the test answers the loads. */
    private class Loader : AdManagerBaseLoader<Any>(newManager()) {
        /**
         * Requests in call order, so index i belongs to the i-th configured source.
         */
        val started = mutableListOf<Pair<AdMediationAdInfo, AdCallbackAdapter>>()
        val released = mutableListOf<Any>()
        override fun startLoading(adInfo: AdMediationAdInfo, callback: AdCallbackAdapter) {
            started += adInfo to callback
        }
        /**
         * Only non-null ads are recorded, so released lists exactly the ads the base class let go.
         */
        override fun releaseAd(ad: Any?) {
            if (ad != null) released += ad
        }
        override fun getTag() = "test"
        /**
         * Returns the callback of the index-th request, letting the test play the ad network for
         * that source.
         */
        fun answer(index: Int) = started[index].second
    }

    private class Heard : AdCallbackAdapter() {
        val events = mutableListOf<String>()
        override fun onAdLoaded(ad: Any?, adInfo: AdMediationAdInfo?) { events += "loaded $ad from ${adInfo?.id}" }
        override fun onAdFailed(message: String?) { events += "failed $message" }
    }

    /**
     * For example, sources("a", "b") gives
     * {"ads":[{"type":"admob_inter","id":"a"},{"type":"admob_inter","id":"b"}]}.
     */
    private fun sources(vararg ids: String) =
        ids.joinToString(",", """{"ads":[""", "]}") { """{"type":"admob_inter","id":"$it"}""" }

    @Test
    fun sourcesLoadInParallelAndFirstSuccessGoesToWaitingCallback() {
        val loader = Loader()
        loader.setConfigJson(sources("a", "b", "c"))
        val heard = Heard()
        loader.callback = heard

        loader.loadAsync(false)
        // A second request while loading must start nothing new: started still holds three
        // entries.
        loader.loadAsync(false)
        assertEquals(listOf("a", "b", "c"), loader.started.map { it.first.id })
        assertEquals(AdStatus.Loading, loader.status)

        loader.answer(1).onAdFailed("no fill")
        loader.answer(2).onAdLoaded("ad-c")
        loader.answer(0).onAdLoaded("ad-a")

        // Only c's ad reaches the callback; the later success of a adds no second event.
        assertEquals(listOf("loaded ad-c from c"), heard.events)
        // The late ad from a is not kept either, and the status falls back to NULL.
        assertNull(loader.ad)
        assertEquals(AdStatus.NULL, loader.status)
    }

    @Test
    fun adWithNoWaitingCallbackIsCachedAndServedToTheNextRequest() {
        val loader = Loader()
        loader.setConfigJson(sources("a"))
        loader.loadAsync(false)
        // No callback is set, so the success has nowhere to go and is cached in ad.
        loader.answer(0).onAdLoaded("first")
        assertEquals("first", loader.ad)

        // A different ad replaces the cached one, which is released.
        loader.deliverAd("second", loader.config.ads[0], false)
        assertEquals("second", loader.ad)
        assertEquals(listOf<Any>("first"), loader.released)

        val heard = Heard()
        loader.callback = heard
        // A cached ad is handed over inside loadAsync, with no answer from any source needed.
        loader.loadAsync(true)
        assertEquals(listOf("loaded second from a"), heard.events)
        assertNull(loader.ad)
        // Handing out the cached ad with autoLoad starts the next load.
        assertEquals(2, loader.started.size)
        assertEquals(AdStatus.Loading, loader.status)
    }

    @Test
    fun failureOfEverySourceAnswersWaitingCallbackOnce() {
        val loader = Loader()
        loader.setConfigJson(sources("a", "b"))
        val heard = Heard()
        loader.callback = heard
        loader.loadAsync(false)

        loader.answer(0).onAdFailed("x")
        // One failed source out of two is not yet a failure of the request.
        assertEquals(emptyList<String>(), heard.events)
        loader.answer(1).onAdFailed("y")
        loader.answer(1).onAdFailed("y again")
        // The repeated failure from b and the explicit failLoad("z") come after the request was
        // already answered, so they add nothing.
        loader.failLoad("z")

        assertEquals(listOf("failed y"), heard.events)
        assertEquals(AdStatus.NULL, loader.status)

        // With no config the request fails at once.
        loader.config = null
        loader.callback = heard
        loader.loadAsync(false)
        // Without a config there are no sources, and the callback gets the "no ad id" failure at
        // once.
        assertEquals(listOf("failed y", "failed no ad id"), heard.events)
    }

    companion object {
        fun newManager(): AdConfigManager {
            // The constructor taking a Context is reached by reflection; isAccessible lets
            // newInstance call it even if it is not public.
            val constructor = AdConfigManager::class.java.getDeclaredConstructor(Context::class.java)
            constructor.isAccessible = true
            return constructor.newInstance(RuntimeEnvironment.getApplication())
        }
    }
}
