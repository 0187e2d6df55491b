/*
 * Checks that the first MainActivity set up writes the display's real width into
 * ScreenInfo.screenWidth, and that a later one leaves an already set width alone.
 */
package app.ui

import android.graphics.Point
import com.live.wallpaper.theme.background.launcher.free.MainActivity
import display.ScreenInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun recordsTheRealWidthOnce() {
        // Int.MIN_VALUE resets the static width, which an earlier activity in this process may
        // have set, so that the setup below measures it again.
        ScreenInfo.screenWidth = Int.MIN_VALUE

        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val real = Point()
        // The expected value is read from the same display of the built activity.
        first.get().windowManager.defaultDisplay.getRealSize(real)
        assertEquals(real.x, ScreenInfo.screenWidth)

        // Measured once: a later screen leaves the recorded width alone.
        ScreenInfo.screenWidth = 1
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, ScreenInfo.screenWidth)
    }
}
