/*
 * Checks that WallpaperActivity, opened with a WallpaperBrief in EXTRA_WALLPAPER, sets the image
 * on both the home and the lock screen and that its close button finishes it. Images come from a
 * local ContentServer; native graphics mode makes bitmaps decode for real, so the set wallpapers
 * can be compared by pixel with the image read from the same URL.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.app.WallpaperManager
import android.content.Intent
import android.view.View
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperTestHost.assertIsImage
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperTestHost.startContentServer
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperTestHost.waitUntil
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperTestHost.wallpaper
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperBrief
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperActivityTest {
    /**
     * Nullable so the After method stops a server only when the test started one.
     */
    private var server: ContentServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    @Test
    fun modeThreeSetsHomeAndLockScreenAndCloseFinishes() {
        server = startContentServer()
        // The URL must use the port the content server was just started on.
        val brief = WallpaperBrief(3).apply { mImgUrl = "http://127.0.0.1:8817/img/wall3.png" }
        val intent = Intent(RuntimeEnvironment.getApplication(), WallpaperActivity::class.java)
            .putExtra("EXTRA_WALLPAPER", brief)
        val screen = Robolectric.buildActivity(WallpaperActivity::class.java, intent).setup().get()

        screen.findViewById<View>(R.id.set_home_and_lock).performClick()
        // Setting happens asynchronously, so the test waits for the lock-screen image before
        // checking both screens.
        assertTrue(waitUntil { wallpaper(WallpaperManager.FLAG_LOCK) != null })
        assertIsImage(brief.mImgUrl, wallpaper(WallpaperManager.FLAG_LOCK))
        assertIsImage(brief.mImgUrl, wallpaper(WallpaperManager.FLAG_SYSTEM))

        screen.findViewById<View>(R.id.close).performClick()
        assertTrue(screen.isFinishing)
    }
}
