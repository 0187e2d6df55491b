/*
 * Drives the main screen the way a user reaches it. It starts the LAUNCHER activity, builds the
 * MainActivity that the splash starts, switches sections through the bottom navigation and works
 * the privacy-policy dialog. Sections and the dialog are found by fragment tag, section_ plus the
 * menu item id and privacy_policy. Agreeing to the policy stores PREF_SHOW_PP as false in
 * ad_mediation_prefs, and a later launch reads that value and shows no prompt.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.theme.PrivacyPolicyDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The main screen, reached from the launcher splash: three switchable sections and the
 * privacy-policy prompt while PREF_SHOW_PP is true.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Launches the LAUNCHER activity and the screen it opens. */
    private fun launchMainScreen(): MainActivity {
        // The intent is resolved through the package manager so that it carries the component the
        // manifest gives the LAUNCHER entry, as a real launch would.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        launcher.setClassName(info.packageName, info.name)
        Robolectric.buildActivity(StartActivity::class.java, launcher).setup()
        // Idling lets the splash run its posted work and start the next activity.
        // nextStartedActivity returns that intent, which then builds MainActivity.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun MainActivity.section(id: Int): Fragment? =
        supportFragmentManager.findFragmentByTag("section_$id")

    private fun MainActivity.prompt(): PrivacyPolicyDialog? =
        supportFragmentManager.findFragmentByTag("privacy_policy") as PrivacyPolicyDialog?

    private fun MainActivity.select(id: Int) {
        // Setting selectedItemId fires the navigation listener as a tap would.
        // executePendingTransactions then applies the show and hide at once.
        findViewById<BottomNavigationView>(R.id.sections).selectedItemId = id
        // Not idling the main looper: the wallpaper section's native banner pulses for ever, and
        // its frames would keep an idle from ending.
        supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun sectionsSwitchAndKeepTheirState() {
        val main = launchMainScreen()
        val theme = main.section(R.id.section_theme)
        assertTrue(theme is ThemeFragment && !theme.isHidden)

        main.select(R.id.section_wallpaper)
        assertTrue(main.section(R.id.section_wallpaper) is WallpaperFragment)
        assertFalse(main.section(R.id.section_wallpaper)!!.isHidden)
        // Switching hides the previous section instead of removing it, so selecting it again gives
        // back the same fragment instance.
        assertTrue(theme!!.isHidden)
        main.select(R.id.section_game)
        assertTrue(main.section(R.id.section_game) is GameFragment)
        assertTrue(main.section(R.id.section_wallpaper)!!.isHidden)
        main.select(R.id.section_theme)
        assertSame(theme, main.section(R.id.section_theme))
        assertFalse(theme.isHidden)
        assertTrue(main.section(R.id.section_game)!!.isHidden)
    }

    @Test
    fun privacyPromptOpensThePolicyAndStopsAfterAgreeing() {
        val main = launchMainScreen()
        val prompt = main.prompt()!!
        assertTrue(prompt.dialog!!.isShowing)
        val root = prompt.dialog!!.window!!.decorView

        // The read link starts an ACTION_VIEW activity, and the test only reads the recorded
        // intent, so no page opens.
        root.findViewById<View>(R.id.tv_please_read_link).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(Uri.parse("http://policy.example/pp.html"), page.data)

        // Agreeing dismisses the dialog and stores PREF_SHOW_PP as false, which the idle lets
        // finish.
        root.findViewById<View>(R.id.tv_yes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.prompt())
        val prefs = app.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("PREF_SHOW_PP", true))
        // A fresh launch reads the stored false value and adds no prompt.
        assertNull(launchMainScreen().prompt())
    }

    @Test
    fun readLinkWithoutABrowserShowsAToast() {
        val main = launchMainScreen()
        // No activity can open the page.
        shadowOf(app).checkActivities(true)

        // With checkActivities on, starting an activity that nothing resolves throws
        // ActivityNotFoundException. The click therefore reaches the no-browser path and shows a
        // toast.
        main.prompt()!!.dialog!!.window!!.decorView.findViewById<View>(R.id.tv_please_read_link).performClick()

        assertEquals(app.getString(R.string.toast_message_no_browser), ShadowToast.getTextOfLatestToast())
        // The prompt stays open after the failed attempt.
        assertTrue(main.prompt()!!.dialog!!.isShowing)
    }
}
