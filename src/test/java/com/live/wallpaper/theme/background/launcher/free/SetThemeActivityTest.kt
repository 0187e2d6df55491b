/*
 * Checks the theme-install screen: filling shortcut slots from the app picker, pinning one
 * shortcut from a row or every filled slot after an interstitial, and the permission dialog shown
 * when pinning is not allowed. The slots live in the AdPreloader singleton, not in the activity,
 * so they are emptied before and after each test, and pick() fills them before the activity is
 * built. The app list and the ad arrive asynchronously and are only delivered when the main looper
 * runs, so tests drive it by hand through idle() and waitFor(). One fake launcher app is installed
 * in setUp so the picker always has a known entry.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ads.AdConfigManager
import analytics.Analytics
import app.theme.PermissionDialog
import apps.AdPreloader
import com.ad.mediation.sdk.models.AdStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SetThemeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(app)
    /**
     * A getter, not a val, so each read asks the ShortcutManager again and sees pins made since
     * the last read.
     */
    private val shortcuts get() = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts

    @Before
    fun setUp() {
        Analytics.init(app)
        // Recorded events are cleared so event assertions see only what this test logged.
        analytics.clearRecorded()
        AdPreloader.getInstance().preloadImages(app)
        // Other test classes in the same process may have filled slots, so they are emptied here
        // as well as after each test.
        clearSlots()
        // Gives the picker a launchable package with a fixed label to find and tap.
        installLauncherApp("org.example.camera", "Snap Camera")
    }

    /** The slots live in a process-wide repository that outlives each test. */
    @After
    fun clearSlots() {
        // A slot is treated as empty when it has no package, as the need_target toast below shows;
        // clearing the label too keeps no stale text behind.
        AdPreloader.getInstance().slots.forEach { it.packageName = null; it.label = null }
    }

    @Test
    fun pickedAppFillsTheSlotAndItsInstallIconPinsTheShortcut() {
        val activity = Robolectric.buildActivity(SetThemeActivity::class.java).setup().get()
        val binding = activity.binding
        // Six slots in a fixed order; position 2 is "camera", the id the pinned shortcut gets
        // later.
        assertEquals(listOf("phone", "messages", "camera", "browser", "gallery", "settings"),
            activity.shortcutAdapter.items.map { it.id })

        // The slot has no app yet, so installing only shows a toast asking for a target.
        row(activity, 2).findViewById<View>(R.id.install).performClick()
        assertEquals(app.getString(R.string.need_target), ShadowToast.getTextOfLatestToast())

        // No apps cached yet: the picker opens with the error view while they load.
        row(activity, 2).findViewById<View>(R.id.add).performClick()
        assertEquals(View.VISIBLE, binding.appPicker.visibility)
        assertEquals(View.VISIBLE, binding.appListError.visibility)
        // waitFor returns the list once the activity has one; the idle after it lets the
        // RecyclerView bind rows so a view holder can be found.
        val apps = waitFor { activity.apps }
        idle()
        assertEquals(View.GONE, binding.appListError.visibility)
        // indexOfFirst gives -1 if the fake app is missing, and the lookup below then fails on !!.
        val camera = apps.indexOfFirst { it.packageName == "org.example.camera" }
        binding.rvApps.findViewHolderForAdapterPosition(camera)!!.itemView.performClick()
        idle()

        val slot = activity.shortcutAdapter.items[2]
        assertEquals("Snap Camera", slot.label)
        assertEquals("org.example.camera", slot.packageName)
        assertEquals(View.GONE, binding.appPicker.visibility)
        assertEquals(View.VISIBLE, row(activity, 2).findViewById<View>(R.id.edit).visibility)
        // Drawables are compared through constantState because each getDrawable call returns a new
        // instance.
        assertNotEquals(ContextCompat.getDrawable(app, R.drawable.ic_add)!!.constantState,
            row(activity, 2).findViewById<ImageView>(R.id.add).drawable.constantState)

        row(activity, 2).findViewById<View>(R.id.tv_install).performClick()
        idle()
        assertTrue(analytics.loggedEvents.any { it.name == "ThemeInstall_Install_onClick" })
        // single() fails if nothing or more than one shortcut was pinned; the id comes from the
        // slot and the label and target package from the picked app.
        val pinned = shortcuts.single()
        assertEquals("camera", pinned.id)
        assertEquals("Snap Camera", pinned.shortLabel.toString())
        assertEquals("org.example.camera", pinned.intent!!.`package`)
        assertEquals(app.getString(R.string.shortcut_install_success), ShadowToast.getTextOfLatestToast())

        binding.close.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickerReusesCachedAppsAndItsControlsCloseIt() {
        val activity = Robolectric.buildActivity(SetThemeActivity::class.java).setup().get()
        val binding = activity.binding
        row(activity, 0).findViewById<View>(R.id.add).performClick()
        val apps = waitFor { activity.apps }
        // Closing the picker after the load leaves the list cached on the activity for the next
        // open.
        binding.pickerClose.performClick()
        assertEquals(View.GONE, binding.appPicker.visibility)

        // Cached apps: the list is there at once, without the error view.
        row(activity, 1).findViewById<View>(R.id.add).performClick()
        assertEquals(View.VISIBLE, binding.appPicker.visibility)
        assertEquals(View.GONE, binding.appListError.visibility)
        assertEquals(apps, activity.appPickerAdapter.items)
        // On this screen the retry button also closes the picker.
        binding.retry.performClick()
        assertEquals(View.GONE, binding.appPicker.visibility)
    }

    @Test
    fun installButtonPinsEverySlotWithAnAppAfterTheAd() {
        pick(0, "org.example.camera", "Snap Camera")
        // Slots 0 and 3 (phone and browser) share a package; both still pin because shortcut ids
        // come from the slots.
        pick(3, "org.example.camera", "Web")
        val activity = Robolectric.buildActivity(SetThemeActivity::class.java).setup().get()
        // Makes an interstitial ready so the install button goes through the ad before pinning.
        readyInterstitial()

        activity.binding.installButton.performClick()
        // Until the looper runs the ad flow the button is disabled and nothing is pinned; idle()
        // completes it.
        assertFalse(activity.binding.installButton.isEnabled)
        assertTrue(shortcuts.isEmpty())
        idle()
        assertTrue(activity.binding.installButton.isEnabled)
        // Only filled slots are pinned; the four empty ones are skipped.
        assertEquals(setOf("phone", "browser"), shortcuts.map { it.id }.toSet())
    }

    @Test
    fun withoutShortcutPermissionTheInstallButtonExplainsAndOpensTheSettings() {
        // The manufacturer and the op mode set here make the activity treat shortcut pinning as
        // not permitted.
        ShadowBuild.setManufacturer("Xiaomi")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(10017, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        pick(0, "org.example.camera", "Snap Camera")
        val activity = Robolectric.buildActivity(SetThemeActivity::class.java).setup().get()

        // Both the OK button and the close icon must dismiss the dialog and open the settings
        // screen, so the whole flow is repeated for each.
        for (closeButton in listOf(R.id.btn_ok, R.id.iv_close)) {
            activity.binding.installButton.performClick()
            idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("permission") as PermissionDialog
            assertEquals(app.getString(R.string.permission_install_des), dialog.binding.tvDescription.text.toString())
            // Nothing was started, so the button stays enabled.
            assertTrue(activity.binding.installButton.isEnabled)
            dialog.requireView().findViewById<View>(closeButton).performClick()
            idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("permission"))
            // nextStartedActivity removes the intent it returns, so the second pass sees only its
            // own start.
            val settings = shadowOf(app).nextStartedActivity
            assertEquals(ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"), settings.component)
        }
        assertTrue(shortcuts.isEmpty())
    }

    private fun row(activity: SetThemeActivity, position: Int): View {
        // Idling first lets the RecyclerView rebind after data changes; !! fails if the row is not
        // laid out.
        idle()
        return activity.binding.rvShortcuts.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun pick(slot: Int, packageName: String, label: String) {
        AdPreloader.getInstance().slots[slot].also { it.packageName = packageName; it.label = label }
    }

    /** The ad manager outlives earlier tests, whose pending loads were dropped with their looper. */
    private fun readyInterstitial() {
        val inter = AdConfigManager.getInstance(app).interAdapter
        // Clearing the ad and resetting the status lets loadIfNeeded start a fresh load in this
        // test's looper.
        inter.ad = null
        inter.status = AdStatus.NULL
        inter.loadIfNeeded()
        waitFor { inter.ad }
    }

    private fun installLauncherApp(packageName: String, label: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().also {
            it.packageName = packageName
            // nonLocalizedLabel makes the package manager return this exact label.
            it.applicationInfo = ApplicationInfo().also { info -> info.packageName = packageName; info.nonLocalizedLabel = label }
        })
        val main = ComponentName(packageName, "$packageName.Main")
        pm.addActivityIfNotPresent(main)
        // The MAIN/LAUNCHER filter is what makes the app show up in a launcher-app query.
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [value] gives a non-null answer, for at most 15 s. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        // Each pass idles, checks, then sleeps 10 ms, so 15000 ms allows at most about 1500
        // passes.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            idle()
            value()?.let { return it }
            // An AssertionError makes JUnit report a plain test failure.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            Thread.sleep(10)
        }
    }
}
