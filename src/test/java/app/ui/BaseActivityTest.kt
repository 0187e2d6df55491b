package app.ui

import android.graphics.Point
import com.live.wallpaper.theme.background.launcher.free.MainActivity
import config.RemoteConfig
import display.ScreenInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun recordsTheRealWidthOnceAndPausesRemoteConfigOnStop() {
        ScreenInfo.screenWidth = Int.MIN_VALUE
        RemoteConfig.getInstance().paused = false

        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val real = Point()
        first.get().windowManager.defaultDisplay.getRealSize(real)
        assertEquals(real.x, ScreenInfo.screenWidth)
        assertFalse(RemoteConfig.getInstance().paused)

        // Measured once: a later screen leaves the recorded width alone.
        ScreenInfo.screenWidth = 1
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, ScreenInfo.screenWidth)

        first.pause().stop()
        assertTrue(RemoteConfig.getInstance().paused)
    }
}
