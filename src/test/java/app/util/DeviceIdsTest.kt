/*
 * Checks that DeviceIds.getDeviceId returns the hex SHA-256 of the Android ID followed by the
 * Wi-Fi MAC, and that it returns an empty string when the Wi-Fi service cannot be had.
 */
package app.util

import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceIdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun deviceIdIsTheSha256OfAndroidIdAndWifiMac() {
        // Fixes the Android ID so that the expected hash is known in advance.
        Settings.System.putString(app.contentResolver, Settings.System.ANDROID_ID, "test-android-id")

        // SHA-256 of "test-android-id" + "02:00:00:00:00:00", the MAC Android reports to apps.
        assertEquals(
            "54e5852406c16f1a6caee23d0518b4dc94fca6323c29f7ac94229549351c70e5",
            DeviceIds.getDeviceId(app)
        )
    }

    @Test
    fun failureGivesAnEmptyId() {
        val noWifi = object : ContextWrapper(app) {
            // Only the Wi-Fi lookup returns null. Every other service comes from the real
            // application, so the failure is confined to that step.
            override fun getSystemService(name: String): Any? =
                if (name == Context.WIFI_SERVICE) null else super.getSystemService(name)
        }
        assertEquals("", DeviceIds.getDeviceId(noWifi))
    }
}
