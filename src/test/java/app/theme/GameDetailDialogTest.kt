/*
 * Tests GameDetailDialog shown from a FragmentActivity. Empty or null texts are replaced with the
 * no-data string, and the play button dismisses the dialog and starts a view intent for swap_url.
 * It also checks that showing still works after the host's state was saved. dialogOf sets the game
 * before show, and idle runs the fragment transactions and any posted work.
 */
package app.theme

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.model.GameBrief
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
class GameDetailDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialogOf(game: GameBrief) = GameDetailDialog().apply { this.game = game }

    @Test
    fun emptyTextsKeepLayoutTextAndPlayWithoutStoreAppOpensAViewer() {
        val url = "https://example.org/games/quiet"
        // brief is empty and description is null; both are expected to show no_data_title, while
        // the title is kept.
        val game = GameBrief("quiet").apply { title = "Quiet"; brief = ""; description = null; swap_url = url }
        // Only a plain viewer can open the link: the store activity is not installed.
        shadowOf(app).checkActivities(true)
        val viewer = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.viewer"; name = "org.example.viewer.View" }
        }
        // The viewer is registered for exactly this ACTION_VIEW intent with the game's URL.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), viewer)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = dialogOf(game)
        dialog.show(activity.supportFragmentManager, "game_dialog")
        idle()

        val noData = app.getString(R.string.no_data_title)
        assertEquals("Quiet", dialog.binding.tvGameName.text.toString())
        assertEquals(noData, dialog.binding.tvGameShort.text.toString())
        assertEquals(noData, dialog.binding.tvGameDetail.text.toString())

        dialog.binding.btnPlay.performClick()
        idle()
        // Play must also dismiss the dialog, removing it from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("game_dialog"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(url), opened.data)
        // No component is set, so the link went out as an implicit intent.
        assertNull(opened.component)
    }

    @Test
    fun showAfterStateWasSavedStillShowsTheDialog() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Pausing and then saving state puts the fragment manager into its saved state, where a
        // plain commit throws IllegalStateException.
        controller.pause().saveInstanceState(Bundle())
        val manager = controller.get().supportFragmentManager
        assertTrue(manager.isStateSaved)

        val dialog = dialogOf(GameBrief("late").apply { title = "Late" })
        dialog.show(manager, "game_dialog")
        idle()

        // The dialog is expected to be showing and bound despite the saved state.
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("Late", dialog.binding.tvGameName.text.toString())
    }
}
