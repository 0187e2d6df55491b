/*
 * Tests the Wallpaper section: the grid loaded from the content server, a tapped item that shows
 * an interstitial when one is ready and then opens WallpaperActivity, the Apply button that sets
 * the first wallpaper, the retry view on an empty or failed list, and the native banner above the
 * grid. WallpaperTestHost holds the helpers shared with WallpaperActivityTest: stepping the main
 * looper, starting the server, reading back the wallpapers and comparing them by one pixel. Each
 * server a test starts adds a stop action to stops, which tearDown runs. setUp waits for the
 * background ad init and resets the static loaders so earlier tests leave nothing behind.
 */
package com.live.wallpaper.theme.background.launcher.free.fragment

import adlog.AdAppHolder
import ads.AdConfigManager
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import apphost.AppRunner
import apphost.AppRunner.onAppPort
import com.ad.mediation.sdk.models.AdStatus
import com.ad.mediation.sdk.ui.NativeBannerAdEffectView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.MainActivity
import com.live.wallpaper.theme.background.launcher.free.WallpaperActivity
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperTestHost.assertIsImage
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperTestHost.startContentServer
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperTestHost.waitUntil
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperTestHost.wallpaper
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperBrief
import com.sun.net.httpserver.HttpServer
import contentserver.ContentServer
import kotlinx.coroutines.Job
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Helpers of the wallpaper tests: the content server port, the main looper, the wallpapers set. */
internal object WallpaperTestHost {
    /** Runs the main looper, advancing its clock a frame at a time, until cond holds or 20 s pass. */
    fun waitUntil(cond: () -> Boolean): Boolean {
        // Returns false instead of throwing, so callers wrap it in assertTrue; each pass advances
        // the looper clock 16 ms and sleeps 5 ms of real time.
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) return false
            // idleFor runs only tasks due within the next 16 ms, so a task that keeps rescheduling
            // itself cannot keep it busy for ever.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
        return true
    }

    /**
     * Port 8817 is the one the tests' image URLs point at.
     */
    fun startContentServer(): ContentServer = onAppPort { ContentServer.start(8817) }

    /** The wallpaper Robolectric's WallpaperManager holds for the given screen flag. */
    fun wallpaper(which: Int): Bitmap? =
        shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(which)

    /** The placeholders are one colour each, so one pixel tells which image was set. */
    fun assertIsImage(url: String?, bitmap: Bitmap?) {
        // Downloads and decodes the same URL again; a null bitmap, or a URL that does not decode,
        // fails with a NullPointerException.
        val expected = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(expected.getPixel(0, 0), bitmap!!.getPixel(0, 0))
    }
}

/**
 * The Wallpaper section of the main screen. Its native banner's heartbeat restarts
 * itself for ever, and Robolectric's default Choreographer advances the clock on each frame, so
 * idling the looper would never end: frames are paused and the clock stepped instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = AdConfigManager.getInstance(app)
    /**
     * Stop actions for servers started in the current test, run in start order by tearDown.
     */
    private val stops = mutableListOf<() -> Unit>()

    @Before
    fun setUp() {
        // The ad mediation init of this run (started in the background by the Application).
        assertTrue(waitUntil { AdAppHolder.application === app })
        // The loaders are static; a load cut off by the end of an earlier test stays "Loading".
        for (loader in listOf(manager.bannerAdapter, manager.interAdapter)) {
            // A loader still marked as loading would not load again, so the status goes back to
            // NULL; the callback is dropped so no earlier fragment hears this test's loads.
            loader.status = AdStatus.NULL
            loader.ad = null
            loader.callback = null
        }
        // Cleared so event checks see only this test's ads and clicks.
        FirebaseAnalytics.getInstance(app).clearRecorded()
    }

    @After
    fun tearDown() {
        stops.forEach { it() }
    }

    private fun serveContent() {
        val server = startContentServer()
        stops.add { server.stop() }
    }

    /**
     * Answers every request on the app's port with status and body; returns the number of
     * wallpaper list requests so far.
     */
    private fun answerAll(status: Int, body: String): () -> Int {
        // Atomic because the handler runs on the server's threads while the test reads it on the
        // main thread.
        val requests = AtomicInteger()
        // A backlog of 0 makes HttpServer use the system default.
        val server = onAppPort { HttpServer.create(InetSocketAddress("127.0.0.1", 8817), 0) }
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path == "/wallpaper/list") requests.incrementAndGet()
            val bytes = body.toByteArray()
            // The exact body length is sent as the content length before the body is written and
            // the stream closed.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        stops.add { server.stop(0) }
        // A closure, so callers read the count at the moment they call it.
        return { requests.get() }
    }

    private fun mainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun openSection(main: MainActivity): WallpaperFragment {
        // Paused frames stop the Choreographer from advancing the clock, so the banner's heartbeat
        // cannot make looper idling endless.
        ShadowChoreographer.setPaused(true)
        main.findViewById<BottomNavigationView>(R.id.sections).selectedItemId = R.id.section_wallpaper
        val fragments = main.supportFragmentManager
        // The fragment is added asynchronously, so the test waits until it is resumed.
        assertTrue(waitUntil { fragments.fragments.any { it is WallpaperFragment && it.isResumed } })
        return fragments.fragments.filterIsInstance<WallpaperFragment>().single()
    }

    private fun events() = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    private fun tapItem(fragment: WallpaperFragment, position: Int) {
        val grid = fragment.binding.rvTheme
        // The row may not be laid out yet, so the test waits for its view holder before clicking.
        assertTrue(waitUntil { grid.findViewHolderForAdapterPosition(position) != null })
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** True once every coroutine of the fragment's lifecycle scope has ended. */
    private fun WallpaperFragment.idle() = lifecycleScope.coroutineContext[Job]!!.children.none()

    @Test
    fun gridOpensTappedWallpaperAfterAdAndSetsItOnHomeScreen() {
        serveContent()
        val main = AppRunner.launchApp() as MainActivity
        val fragment = openSection(main)
        // Four wallpapers are served; the grid has three columns.
        assertTrue(waitUntil { fragment.adapter.itemCount == 4 })
        assertEquals(3, (fragment.binding.rvTheme.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, fragment.binding.empty.visibility)

        // Waits for a ready interstitial, then clears events so the show event checked below comes
        // from this tap.
        assertTrue(waitUntil { manager.interAdapter.ad != null })
        FirebaseAnalytics.getInstance(app).clearRecorded()
        tapItem(fragment, 1)
        // peek leaves the intent in place so nextStartedActivity can take it below.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertTrue("adm_inter_show" in events())
        val intent = shadowOf(app).nextStartedActivity
        val brief = intent.getSerializableExtra("EXTRA_WALLPAPER") as WallpaperBrief
        assertEquals(fragment.adapter.items[1], brief)

        // Robolectric records the start without running it, so the activity is built from the
        // captured intent.
        val screen = Robolectric.buildActivity(WallpaperActivity::class.java, intent).setup().get()
        val image = screen.findViewById<ImageView>(R.id.wallpaper_image)
        assertTrue(waitUntil { image.drawable != null })
        screen.findViewById<View>(R.id.set_home).performClick()
        assertTrue(waitUntil { wallpaper(WallpaperManager.FLAG_SYSTEM) != null })
        assertIsImage(brief.mImgUrl, wallpaper(WallpaperManager.FLAG_SYSTEM))
        // Setting on the home screen leaves the lock screen unset.
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun emptyListShowsRetryViewWhoseButtonLoadsTheGrid() {
        // An empty theme list counts as no data and brings up the retry view.
        answerAll(200, """{"theme":[]}""")
        val fragment = openSection(mainActivity())
        assertTrue(waitUntil { fragment.binding.empty.visibility == View.VISIBLE })
        assertEquals(0, fragment.adapter.itemCount)

        // Stopping the first server frees the port before the content server binds it.
        stops.removeAt(0).invoke()
        serveContent()
        fragment.binding.empty.buttonTryAgain.performClick()
        assertTrue(waitUntil { fragment.adapter.itemCount == 4 })
        assertEquals(View.GONE, fragment.binding.empty.visibility)
    }

    @Test
    fun withNoAdReadyWallpaperStillOpensAndApplies() {
        serveContent()
        val main = mainActivity()
        val fragment = openSection(main)
        assertTrue(waitUntil { fragment.adapter.itemCount == 4 })

        assertTrue(waitUntil { fragment.binding.rvTheme.findViewHolderForAdapterPosition(0) != null })
        // With no ad ready the tap opens the wallpaper screen at once, so nextStartedActivity is
        // read without waiting.
        manager.interAdapter.ad = null
        tapItem(fragment, 0)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WallpaperActivity::class.java.name, started.component!!.className)
        assertEquals(fragment.adapter.items[0], started.getSerializableExtra("EXTRA_WALLPAPER"))

        // Cleared again in case the loader reloaded after the tap, so Apply also runs without an
        // ad.
        manager.interAdapter.ad = null
        fragment.binding.apply.performClick()
        assertTrue(waitUntil { wallpaper(WallpaperManager.FLAG_SYSTEM) != null })
        assertFalse("adm_inter_show" in events())
    }

    @Test
    fun applyButtonShowsAdThenSetsFirstWallpaperOnHomeScreen() {
        serveContent()
        val fragment = openSection(mainActivity())
        assertTrue(waitUntil { fragment.adapter.itemCount == 4 && manager.interAdapter.ad != null })

        fragment.binding.apply.performClick()
        // The click event is logged at once, before the wallpaper is set.
        assertTrue("Wallpaper_Apply_onClick" in events())
        assertTrue(waitUntil { wallpaper(WallpaperManager.FLAG_SYSTEM) != null })
        assertTrue("adm_inter_show" in events())
        // Apply uses the first item's image.
        assertIsImage((fragment.adapter.items[0] as WallpaperBrief).mImgUrl, wallpaper(WallpaperManager.FLAG_SYSTEM))
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun failedFetchLeavesWallpaperUnchanged() {
        // Status 500 makes every list fetch fail.
        val listRequests = answerAll(500, "unavailable")
        val fragment = openSection(mainActivity())
        // Waits for the fragment's coroutines to end as well, so the request count has settled
        // before Apply.
        assertTrue(waitUntil { fragment.binding.empty.visibility == View.VISIBLE && fragment.idle() })

        fragment.binding.apply.performClick()
        // One list request at open plus one from Apply makes 2; with both failing, neither screen
        // gets a wallpaper.
        assertTrue(waitUntil { listRequests() == 2 && fragment.idle() })
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM))
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun bannerAboveGridShowsNativeAdWithConfiguredEffect() {
        // No content server is started; only the banner is checked.
        val fragment = openSection(mainActivity())
        val banner = fragment.binding.adView
        // One child in the container means the ad view is in place; the loading view is then
        // hidden.
        assertTrue(waitUntil { banner.binding.adContainer.childCount == 1 })
        assertEquals(View.GONE, banner.binding.adLoading.visibility)

        val ad = banner.binding.adContainer.getChildAt(0) as NativeAdView
        assertTrue(banner.currentAd is com.google.android.gms.ads.nativead.NativeAd)
        assertEquals("Test Ad", (ad.headlineView as TextView).text)
        assertEquals("This is a test ad.", (ad.bodyView as TextView).text)
        assertEquals("Open", (ad.callToActionView as TextView).text)
        assertSame(ad.findViewById(R.id.ad_icon), ad.iconView)
        // The ad view is 60 dp high; at density 2.0 that is 120 px.
        assertEquals((60 * app.resources.displayMetrics.density).toInt(), ad.layoutParams.height)
        // The default banner config asks for the flash effect.
        val effectView = ad.findViewById<NativeBannerAdEffectView>(R.id.native_banner_ad_effect)
        // A started shimmer animator shows the effect view is running.
        assertTrue(effectView.mShimmerDrawable.mValueAnimator!!.isStarted)
        assertTrue("adm_banner_show" in events())
    }
}
