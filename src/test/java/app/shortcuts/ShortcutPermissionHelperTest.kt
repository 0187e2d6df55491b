/*
 * Checks hasShortcutPermission against each manufacturer branch by setting up the record that
 * branch reads. ShadowBuild sets the manufacturer. For Xiaomi an app-op mode is set in the shadow
 * AppOpsManager. For vivo and oppo a Table provider is registered under an authority, and the
 * helper reads its rows through the content resolver. A single test switches manufacturer step by
 * step and checks a denied and then a granted record for each of the three.
 */
package app.shortcuts

import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Process
import android.provider.Settings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
class ShortcutPermissionHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun eachManufacturerAnswersFromItsOwnLauncherRecord() {
        // Any other manufacturer has nothing to check.
        ShadowBuild.setManufacturer("Google")
        assertTrue(ShortcutPermissionHelper.hasShortcutPermission(app))

        // Xiaomi: the shortcut app-op of this app.
        ShadowBuild.setManufacturer("Xiaomi")
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_IGNORED for this uid and package is expected to read as denied, and MODE_ALLOWED as
        // granted.
        appOps.setMode(10017, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertFalse(ShortcutPermissionHelper.hasShortcutPermission(app))
        appOps.setMode(10017, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        assertTrue(ShortcutPermissionHelper.hasShortcutPermission(app))

        // vivo: the launcher's row titled with this app's label; 16 means granted.
        ShadowBuild.setManufacturer("vivo")
        // The label is loaded the same way the title column must match it.
        val label = app.applicationInfo.loadLabel(app.packageManager).toString()
        val launcher = Table("title", "shortcutPermission")
        // Queries to this authority now reach the Table, whose rows can be swapped between checks.
        ShadowContentResolver.registerProviderInternal("com.bbk.launcher2.settings", launcher)
        // Another app's row holds 16, but this app's row holds 18, so the helper must match by
        // title rather than accept any row.
        launcher.rows = listOf(arrayOf("Other app", 16), arrayOf(label, 18))
        assertFalse(ShortcutPermissionHelper.hasShortcutPermission(app))
        launcher.rows = listOf(arrayOf(label, 16))
        assertTrue(ShortcutPermissionHelper.hasShortcutPermission(app))

        // oppo: "<package>, 0" in the launcher's permission setting means denied.
        ShadowBuild.setManufacturer("oppo")
        Settings.Secure.putString(app.contentResolver, "launcher_shortcut_permission_settings", "set")
        val setting = Table("value")
        // Registering Table under the settings authority makes the helper's query of that setting
        // return the rows set below.
        ShadowContentResolver.registerProviderInternal("settings", setting)
        // The 1 that follows the other package does not count for this app, whose own flag is 0.
        setting.rows = listOf(arrayOf("org.example.other, 1, ${app.packageName}, 0"))
        assertFalse(ShortcutPermissionHelper.hasShortcutPermission(app))
        setting.rows = listOf(arrayOf("${app.packageName}, 1"))
        assertTrue(ShortcutPermissionHelper.hasShortcutPermission(app))
    }

    /** A provider answering every query with the same rows. */
    private class Table(private vararg val columns: String) : ContentProvider() {
        /**
         * Swapped by the test between checks; each query reads the current value.
         */
        var rows: List<Array<Any>> = emptyList()

        /**
         * A new cursor is built on every query, so a changed rows list takes effect on the next
         * check.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(columns).apply { rows.forEach { addRow(it) } }

        /**
         * Reports successful creation so the resolver keeps the provider.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
