/*
 * Robolectric tests of the interstitial path of AdConfigManager. The first uses the app-wide
 * manager that the application registers for activity lifecycle callbacks: after clearing its
 * interstitial loader it waits for a preload, shows the ad and checks the listener callbacks, the
 * logged analytics events and the reload after dismissal. The second builds a separate instance
 * through reflection and inits it with a single admob_inter unit, so show finds nothing ready.
 */
package ads

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.AdCallbackAdapter
import app.ads.mediation.AdEventListener
import com.ad.mediation.sdk.models.AdStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.live.wallpaper.theme.background.launcher.free.AdConfigProvider
import apphost.AppRunner.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AdConfigManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Records callback names in the order they arrive.
     */
    private class Heard : AdCallbackAdapter() {
        val events = mutableListOf<String>()
        override fun onAdShowed() { events += "showed" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdFailed(message: String?) { events += "failed" }
    }

    /**
     * Runs every task due now on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    @Test
    fun appStartPreloadsInterstitialThatShowsAndReportsToAnalytics() {
        val manager = AdConfigManager.getInstance(app)
        // ThemeApplication.onCreate inits the manager from the bundled configs on a background
        // coroutine and registers it for the activity lifecycle.
        waitFor("the manager registered by the app") {
            // Application keeps its lifecycle callbacks in a private list, read here by
            // reflection.
            ReflectionHelpers.getField<List<*>>(app, "mActivityLifecycleCallbacks").contains(manager)
        }
        // The manager outlives earlier tests in this JVM; forget what they left in its loader.
        manager.interAdapter.apply { ad = null; adInfo = null; callback = null; status = AdStatus.NULL }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        waitFor("an interstitial to load") { manager.interAdapter.ad != null }
        // Empties the recorded events, so the check below sees only what show logs.
        FirebaseAnalytics.getInstance(app).clearRecorded()

        val heard = Heard()
        manager.show(activity, heard)
        idle()

        assertEquals(listOf("showed", "closed"), heard.events)
        val logged = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }
        // containsAll lets other events be logged too; on failure the message prints the whole
        // list.
        assertTrue(logged.toString(), logged.containsAll(listOf("adm_inter_show", "adm_paid_event")))
        // Dismissal loaded the next one.
        assertNotNull(manager.interAdapter.ad)
    }

    @Test
    fun showWithNoInterstitialReadyFailsAtOnceAndStartsLoading() {
        // The constructor is private; a new instance shares no loader state with the app's
        // manager.
        val constructor = AdConfigManager::class.java.getDeclaredConstructor(android.content.Context::class.java)
        constructor.isAccessible = true
        val manager = constructor.newInstance(app)
        val events = mutableListOf<String>()
        val listener = object : AdEventListener {
            override fun onEvent(eventName: String, params: android.os.Bundle) { events += eventName }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.init(AdConfigProvider(), listener, "{}", "{}",
            """{"ads":[{"type":"admob_inter","id":"inter-1"}]}""", false)

        val heard = Heard()
        manager.show(activity, heard)

        // The failure arrives synchronously, before the looper runs.
        assertEquals(listOf("failed"), heard.events)
        assertEquals(AdStatus.Loading, manager.interAdapter.status)
        idle()
        assertNotNull(manager.interAdapter.ad)
        // Only the request event has been logged by the time the ad has loaded.
        assertEquals(listOf("adm_inter_request"), events)
    }
}
