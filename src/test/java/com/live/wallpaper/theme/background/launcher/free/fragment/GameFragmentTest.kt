/*
 * Tests the Game section of MainActivity: the two-column grid loaded from the app's server, the
 * detail dialog a tapped game opens, its Play button that opens a store page, and the retry view
 * shown when the list cannot load. AppRunner starts the server and launches the app, and the After
 * method stops the server whatever the test did. Sections and dialogs are found by their fragment
 * tags, and AppRunner.waitFor polls until asynchronous loads and image downloads land.
 */
package com.live.wallpaper.theme.background.launcher.free.fragment

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.theme.GameDetailDialog
import app.ui.ActionClickListener
import apphost.AppRunner
import apphost.AppRunner.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(app)

    @After
    fun stopServer() = AppRunner.stopServer()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    private fun openGameSection(main: MainActivity): GameFragment {
        // Selecting the bottom navigation item shows the section; its fragment tag is built from
        // the item id.
        main.findViewById<BottomNavigationView>(R.id.sections).selectedItemId = R.id.section_game
        idle()
        return main.supportFragmentManager.findFragmentByTag("section_${R.id.section_game}") as GameFragment
    }

    /**
     * A nullable cast gives null once the dialog is dismissed, which assertNull relies on.
     */
    private fun gameDialog(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("game_dialog") as GameDetailDialog?

    private fun logged() = analytics.loggedEvents.map { it.name }

    @Test
    fun gameGridItemOpensDialogWhosePlayOpensTheStore() {
        AppRunner.startServer()
        val main = AppRunner.launchApp() as MainActivity
        val fragment = openGameSection(main)
        val grid = fragment.binding.rvTheme
        // Three games are served; the grid has two columns.
        waitFor("the game list") { grid.childCount == 3 }
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, fragment.binding.empty.visibility)
        // All three rows fit on screen, so child order matches list order.
        val rows = (0 until 3).map { grid.getChildAt(it) }
        assertEquals(listOf("Block Stack", "Color Sort", "Word Hunt"),
            rows.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        // Word Hunt's preview is "none": the placeholder; the others load from the server.
        val noneDrawable = rows[2].findViewById<ImageView>(R.id.iv_preview).drawable
        // createdFromResId shows the image is the placeholder resource, not a download.
        assertEquals(R.drawable.img_none, shadowOf(noneDrawable).createdFromResId)
        waitFor("a loaded preview") { rows[0].findViewById<ImageView>(R.id.iv_preview).drawable != null }

        // Cleared right before the tap so the event check below sees only the tap.
        analytics.clearRecorded()
        rows[0].performClick()
        waitFor("the game dialog") { gameDialog(main)?.dialog?.isShowing == true }
        assertTrue(logged().contains("GAME_Item_onClick"))
        val binding = gameDialog(main)!!.binding
        assertEquals("Block Stack", binding.tvGameName.text.toString())
        assertEquals("Stack the falling blocks.", binding.tvGameShort.text.toString())
        assertEquals("Drop blocks on the tower and keep it standing as long as you can.",
            binding.tvGameDetail.text.toString())
        waitFor("the banner image") { binding.ivBanner.drawable != null }

        // Play logs its event, dismisses the dialog and starts a view intent for the game's store
        // page.
        binding.btnPlay.performClick()
        idle()
        assertTrue(logged().contains("GAME_GO_GP_onClick"))
        assertNull(gameDialog(main))
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=org.example.games.blockstack"), store.data)
        // The intent names the store app's package, not just the web address.
        assertEquals("com.android.vending", store.component?.packageName)

        // Another game's dialog closes with its close button.
        rows[1].performClick()
        waitFor("the second game dialog") { gameDialog(main)?.dialog?.isShowing == true }
        assertEquals("Color Sort", gameDialog(main)!!.binding.tvGameName.text.toString())
        gameDialog(main)!!.binding.ivClose.performClick()
        idle()
        assertNull(gameDialog(main))
        // Closing starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun failedLoadShowsRetryViewWhoseButtonLoadsAgainAsDoesActionKindOne() {
        // Start-up sets up analytics on a background coroutine; do it now so the tap is recorded.
        Analytics.init(app)
        // Built directly instead of through AppRunner.launchApp, with no server running, so the
        // first load fails.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No server yet: the first load fails.
        val fragment = openGameSection(main)
        val empty = fragment.binding.empty
        waitFor("the retry view") { empty.visibility == View.VISIBLE }
        assertEquals(0, fragment.adapter.itemCount)

        AppRunner.startServer()
        analytics.clearRecorded()
        // The retry view's button loads the list again, now from the running server, and logs its
        // event.
        empty.buttonTryAgain.performClick()
        waitFor("the game list after retry") { fragment.adapter.itemCount == 3 }
        assertEquals(View.GONE, empty.visibility)
        assertTrue(logged().contains("GAME_ListNoDataView_btRetry_onClick"))

        // ActionClickListener kind 1 runs the same load through OpenGameTask from Java.
        fragment.adapter.setItems(null)
        // Kind 1 is the value that starts the game load on this fragment.
        ActionClickListener(fragment, 1).onClick(fragment.binding.rvTheme)
        waitFor("the game list from OpenGameTask") { fragment.adapter.itemCount == 3 }
    }
}
