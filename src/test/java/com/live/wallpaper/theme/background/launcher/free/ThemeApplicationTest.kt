package com.live.wallpaper.theme.background.launcher.free

import ads.AdConfigManager
import analytics.Analytics
import android.app.Application
import android.content.Context
import android.os.Looper
import app.util.SharedPrefsCache
import apps.AdPreloader
import base.AppContextHolder
import com.ad.mediation.sdk.models.AdStatus
import com.ad.mediation.sdk.models.AdType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * ThemeApplication.onCreate on a first and on a later launch. The host's own application is a
 * plain one here, so each test creates the app's application itself, as the system does (attach,
 * then onCreate), after setting the stored state of the launch it stands for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeApplicationTest {
    private val host: Application get() = RuntimeEnvironment.getApplication()
    private val prefs get() = host.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)

    @Before
    fun resetProcessState() {
        // What a new process starts with; these statics survive between tests.
        ThemeApplication.installTime = 0
        ThemeApplication.firstLaunch = false
        AdPreloader.instance = null
        // Analytics keeps its Firebase handle in a private static; clearing it means any init seen
        // later was done by this onCreate.
        ReflectionHelpers.setStaticField(Analytics::class.java, "firebase", null)
        val manager = AdConfigManager.getInstance(host)
        listOf(manager.bannerAdapter, manager.rewardAdapter, manager.interAdapter).forEach {
            it.config = null
            it.ad = null
            it.status = AdStatus.NULL
            it.callback = null
        }
        FirebaseAnalytics.getInstance(host).clearRecorded()
        FirebaseCrashlytics.getInstance().clearRecorded()
    }

    private fun startApp(): ThemeApplication {
        val app = ThemeApplication()
        // attach is not public, so reflection calls it with the host's base context before
        // onCreate, in the same order the system uses.
        ReflectionHelpers.callInstanceMethod<Any>(Application::class.java, app, "attach",
            ClassParameter.from(Context::class.java, host.baseContext))
        app.onCreate()
        // The background start-up ends with the icon preload.
        waitFor { AdPreloader.instance?.slots?.isNotEmpty() == true }
        return app
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun firstLaunchStoresInstallAndVersionAndStartsEverything() {
        val before = System.currentTimeMillis()
        val app = startApp()

        assertTrue(ThemeApplication.firstLaunch)
        // On first launch the current version code is stored.
        assertEquals(10, prefs.getInt("app_version_code", 0))
        val installTime = prefs.getLong("app_install_time", 0)
        // The install time is taken during this launch, so it is never earlier than the test
        // start.
        assertTrue(installTime >= before)
        assertEquals(installTime, ThemeApplication.installTime)
        // The app ships no adjust_app_token.
        assertFalse(ThemeApplication.adjustStarted)

        // Ad mediation from the bundled defaults: every entry's type is a known AdType.
        val manager = AdConfigManager.getInstance(app)
        assertEquals(listOf(AdType.AD_ADMOB_NATIVE, AdType.AD_ADMOB_BANNER),
            manager.bannerAdapter.config!!.ads.map { it.adType })
        assertEquals(3, manager.bannerAdapter.config!!.effect!!.heartbeat)
        assertEquals(listOf(AdType.AD_ADMOB_REWARD), manager.rewardAdapter.config!!.ads.map { it.adType })
        assertEquals(listOf(AdType.AD_ADMOB_INS), manager.interAdapter.config!!.ads.map { it.adType })
        // ... and the first interstitial is loaded.
        waitFor { manager.interAdapter.ad != null }

        // Analytics is initialised: an event now reaches Firebase.
        Analytics.logEvent("probe")
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "probe" })

        // SharedPrefsCache finds the application set at start-up.
        assertSame(app, AppContextHolder.application)
        // Reading through SharedPrefsCache sees the same file the app wrote.
        assertEquals(10, SharedPrefsCache.getPreferences("ad_mediation_prefs")!!.getInt("app_version_code", 0))
    }

    @Test
    fun laterLaunchKeepsTheStoredInstallTime() {
        // A stored version and install time stand for an earlier launch; commit writes them before
        // the app reads them.
        prefs.edit().putInt("app_version_code", 10).putLong("app_install_time", 1234L).commit()

        startApp()

        assertFalse(ThemeApplication.firstLaunch)
        assertEquals(1234L, ThemeApplication.installTime)
        assertEquals(1234L, prefs.getLong("app_install_time", 0))
        // Reading the stored time must not report the install-time failure to Crashlytics.
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.none { it.message == "Cannot get install time" })
    }
}
