package com.live.wallpaper.theme.background.launcher.free

import ads.AdConfigManager
import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.Looper
import apphost.AppRunner
import com.ad.mediation.sdk.models.AdStatus
import com.google.firebase.analytics.FirebaseAnalytics
import config.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The launcher splash shows an interstitial through AdConfigManager and then continues to the
 * main screen, or only finishes when it was started with ad_loading after the app was hidden.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = AdConfigManager.getInstance(app)
    private val analytics get() = FirebaseAnalytics.getInstance(app)

    @Before
    fun setUp() {
        // The interstitial loader is a singleton; a load a previous test left unanswered would
        // block this test's loads.
        manager.interAdapter.ad = null
        manager.interAdapter.status = AdStatus.NULL
        manager.interAdapter.callback = null
        analytics.clearRecorded()
    }

    @After
    fun restoreInterConfig() {
        // The bundled default is put back, so a config a test replaced does not carry over to
        // later tests.
        manager.interAdapter.setConfigJson(RemoteConfig.getInstance().defaults["mediation_inter"] as String)
    }

    /** Idles the main looper until start-up (on Dispatchers.Default) has loaded an interstitial. */
    private fun awaitInterstitial() {
        val end = System.currentTimeMillis() + 10_000
        while (manager.interAdapter.ad == null) {
            assertTrue("no interstitial loaded", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun start(intent: Intent): Activity {
        // Resolves the intent as the system would, so the test reaches whichever activity the
        // manifest marks as launcher.
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun launcherIntent() =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)

    private fun shownInterstitials() = analytics.loggedEvents.count { it.name == "adm_inter_show" }

    @Test
    fun splashShowsTheAdThenOpensTheMainScreen() {
        // Cold start: nothing cached; the splash waits for the interstitial that start-up loads.
        val splash = start(launcherIntent())
        // Showing the ad and finishing take more than one idle; this keeps idling until the splash
        // finishes.
        AppRunner.waitFor("the splash to go on") { splash.isFinishing }

        assertTrue(splash is StartActivity)
        assertEquals(1, shownInterstitials())
        assertTrue(splash.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun splashWithoutAnAdStillOpensTheMainScreen() {
        // Start-up's own load is allowed to finish first, so it cannot refill the ad after it is
        // cleared below.
        awaitInterstitial()
        // A remote config whose only source cannot load: no interstitial is ready at the splash.
        manager.interAdapter.ad = null
        manager.interAdapter.setConfigJson("{\"ads\":[{\"type\":\"admob_inter\",\"id\":\"\"}]}")

        val splash = start(launcherIntent())

        assertEquals(0, shownInterstitials())
        assertTrue(splash.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun afterTheAppWasHiddenTheAdIsShownOnceAndTheUserStaysWhereTheyWere() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitInterstitial()
        main.pause().stop()
        // This marks the app as hidden; the return to the foreground below is what starts the
        // splash again.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        main.restart().resume()

        val again = shadowOf(app).nextStartedActivity
        assertEquals(StartActivity::class.java.name, again.component!!.className)
        assertTrue(again.getBooleanExtra("ad_loading", false))
        assertTrue(again.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val splash = start(again)
        assertEquals(1, shownInterstitials())
        assertTrue(splash.isFinishing)
        // With ad_loading set, the splash only finishes and starts nothing, so the user stays on
        // the main screen.
        assertNull(shadowOf(app).nextStartedActivity)

        // Only once per hide.
        main.pause().stop().restart().resume()
        // Without a new hide signal, coming back does not start the splash.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
