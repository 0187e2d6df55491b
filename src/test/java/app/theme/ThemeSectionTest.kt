/*
 * Drives the theme section of MainActivity end to end under Robolectric. It covers the tab lists
 * loaded from a local content server, the retry view after a failed load, the detail dialog's
 * store button and its fallbacks, and the apply button's interstitial path. Servers are started on
 * port 8817 through onAppPort and stopped in tearDown. Analytics is initialised and its recorded
 * events cleared before each test, so event counts start from zero. Slow background work is
 * awaited with waitFor, which keeps idling the main looper and polling, whereas idle only drains
 * what is already queued. Results are read from views, the fragment manager, Robolectric's
 * started-activity queue, toasts and logged events.
 */
package app.theme

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ads.AdConfigManager
import analytics.Analytics
import com.ad.mediation.sdk.models.AdStatus
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.MainActivity
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity
import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief
import com.sun.net.httpserver.HttpServer
import contentserver.ContentServer
import apphost.AppRunner.onAppPort
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ThemeSectionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(app)
    /**
     * Holds whichever server a test started, so tearDown stops it even after a failed assertion.
     */
    private var contentServer: ContentServer? = null
    private var failingServer: HttpServer? = null

    @Before
    fun setUp() {
        // Start-up initialises analytics in the background; the events here must not race it.
        Analytics.init(app)
        analytics.clearRecorded()
    }

    @After
    fun tearDown() {
        contentServer?.stop()
        // Stops with no delay so the port is free for the next test.
        failingServer?.stop(0)
    }

    @Test
    fun tabsLoadTheirListsAndThemeOpensDetailAndStorePage() {
        // The lists expected below are the ones the tabs are expected to load from this server.
        contentServer = onAppPort { ContentServer.start(8817) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val section = main.supportFragmentManager.fragments.filterIsInstance<ThemeFragment>().single()
        val tabs = section.requireView().findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Hot", "New", "Top of the week"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = section.requireView().findViewById<ViewPager2>(R.id.pager)
        // Expected theme keys per tab in display order; neon_blue appears in both the first and
        // the last tab.
        val expected = listOf(listOf("neon_blue", "sunset", "plain_dark"), listOf("forest", "ocean"), listOf("candy", "neon_blue"))
        for (tab in 0..2) {
            pager.currentItem = tab
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by
            // default is the position.
            val list = waitFor { main.supportFragmentManager.findFragmentByTag("f$tab") as? ThemeListFragment }
            // The wait also ends when the empty view shows, so a failed load surfaces as a clear
            // assertion failure rather than a timeout.
            waitFor { list.adapter.items.size == expected[tab].size || list.empty.visibility == View.VISIBLE }
            assertEquals(expected[tab], list.adapter.items.map { (it as ThemeBrief).key })
            assertEquals(View.GONE, list.empty.visibility)
        }

        pager.currentItem = 0
        val hot = waitFor { main.supportFragmentManager.findFragmentByTag("f0") as? ThemeListFragment }
        val grid = hot.requireView().findViewById<RecyclerView>(R.id.rv_theme)
        // Lays out the grid so that view holders exist for the first positions.
        idle()
        // "Plain Dark" has the preview "none": its cell shows the placeholder.
        val placeholder = grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<ImageView>(R.id.preview)
        // Drawable instances differ between loads, so their constant states are compared instead.
        assertEquals(ContextCompat.getDrawable(app, R.drawable.img_none)!!.constantState, placeholder.drawable.constantState)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val detail = main.supportFragmentManager.findFragmentByTag("theme_detail") as ThemeDetailDialogFragment
        assertTrue(detail.dialog!!.isShowing)
        // The preview image loads in the background, so the wait lasts until a drawable is set.
        waitFor { detail.binding.previewImage.drawable }
        assertEquals("Neon Blue", detail.binding.nameText.text.toString())
        assertEquals(app.getString(R.string.theme_dialog_des1), detail.binding.desc1Text.text.toString())
        assertEquals(app.getString(R.string.theme_dialog_des2), detail.binding.desc2Text.text.toString())
        detail.binding.marketButton.performClick()
        idle()
        assertTrue(analytics.loggedEvents.any { it.name == "Theme_GO_GP_onClick" })
        assertNull(main.supportFragmentManager.findFragmentByTag("theme_detail"))
        val store = shadowOf(app).nextStartedActivity
        // The store link is built from the theme's package and aimed at the Play Store package.
        assertEquals("market://details?id=org.example.themes.neonblue", store.dataString)
        assertEquals("com.android.vending", store.`package`)

        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val second = main.supportFragmentManager.findFragmentByTag("theme_detail") as ThemeDetailDialogFragment
        assertEquals("Sunset", second.binding.nameText.text.toString())
        second.binding.cancelButton.performClick()
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("theme_detail"))
        // Cancel closes the dialog and starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun failedListLoadShowsRetryViewWhoseButtonReloads() {
        failingServer = onAppPort {
            // Answers every path with status 500 and no body, since -1 means no response body.
            HttpServer.create(InetSocketAddress("127.0.0.1", 8817), 0).apply {
                createContext("/") { exchange -> exchange.sendResponseHeaders(500, -1); exchange.close() }
                start()
            }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // f0 is the first tab, which is shown as soon as the activity is set up.
        val list = waitFor { main.supportFragmentManager.findFragmentByTag("f0") as? ThemeListFragment }
        waitFor { list.empty.visibility == View.VISIBLE }
        assertTrue(list.adapter.items.isEmpty())

        // The failing server is stopped first so ContentServer can take the same port, and it is
        // nulled so tearDown does not stop it again.
        failingServer!!.stop(0)
        failingServer = null
        contentServer = onAppPort { ContentServer.start(8817) }
        list.empty.buttonTryAgain.performClick()
        // The first tab holds three themes once reloaded.
        waitFor { list.adapter.items.size == 3 }
        assertEquals(View.GONE, list.empty.visibility)
    }

    @Test
    fun marketButtonFallsBackToAnyViewerThenToastAndSkipsAnEmptyPackage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Makes unresolvable startActivity calls throw, so each fallback step is reached only when
        // nothing resolves.
        shadowOf(app).checkActivities(true)
        // Uses a fresh dialog each time under the same tag; every tap must close it, whatever the
        // outcome.
        fun tapMarket(pkg: String) {
            val dialog = ThemeDetailDialogFragment()
            dialog.brief = ThemeBrief("k").apply { name = "T"; pkgName = pkg }
            dialog.show(main.supportFragmentManager, "theme_detail")
            idle()
            dialog.binding.marketButton.performClick()
            idle()
            assertFalse(dialog.isAdded)
        }

        // No store app and no viewer: the no_market toast.
        tapMarket("org.example.themes.neonblue")
        assertNull(shadowOf(app).nextStartedActivity)
        // With neither a store app nor a viewer, nothing starts and the no_market toast shows.
        assertEquals(app.getString(R.string.no_market), ShadowToast.getTextOfLatestToast())

        // A viewer for market links but no store app: the link opens without the store package.
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.View")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        // CATEGORY_DEFAULT is needed for an implicit activity intent to match this filter.
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        tapMarket("org.example.themes.sunset")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=org.example.themes.sunset", opened.dataString)
        // The package is null, so the link went to any viewer and not to the store.
        assertNull(opened.`package`)

        // An empty package name opens nothing and says nothing, but the dialog still closes.
        ShadowToast.reset()
        tapMarket("")
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(ShadowToast.getLatestToast())
        // Every tap logs the click event, including the one with an empty package: three in all.
        assertEquals(3, analytics.loggedEvents.count { it.name == "Theme_GO_GP_onClick" })
    }

    @Test
    fun applyOpensSetThemeAfterEitherAdOutcome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val apply = main.supportFragmentManager.fragments.filterIsInstance<ThemeFragment>().single()
            .requireView().findViewById<View>(R.id.apply)
        // Returns the interstitial adapter from the shared manager that MainActivity also uses.
        val inter = AdConfigManager.getInstance(app).interAdapter
        // The manager outlives earlier tests, whose pending loads were dropped with their looper.
        inter.ad = null
        // Status is reset as well, so loadIfNeeded actually starts a new load.
        inter.status = AdStatus.NULL
        inter.loadIfNeeded()

        // An interstitial is ready: it shows, and closing it opens the set-theme screen.
        waitFor { inter.ad != null }
        apply.performClick()
        idle()
        assertTrue(analytics.loggedEvents.any { it.name == "adm_inter_show" })
        // The set-theme screen must open after the shown interstitial closes.
        assertEquals(SetThemeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // None ready: the failed show opens it at once.
        inter.ad = null
        // No idle happens before the check: with no ad, the set-theme screen starts during the
        // click itself.
        apply.performClick()
        assertEquals(SetThemeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Each of the two clicks logs the apply event once.
        assertEquals(2, analytics.loggedEvents.count { it.name == "Theme_Apply_onClick" })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [value] gives a non-null, non-false answer, for at most 15 s. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        // 15 s limit, measured from the first call.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            idle()
            val result = value()
            // Boolean conditions wait until they are true; any other value ends the wait as soon
            // as it is non-null and is returned, for example the awaited fragment.
            if (result != null && result != false) return result
            // The deadline is checked after each try, so the condition is always tried at least
            // once.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            // The short sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(10)
        }
    }

}
