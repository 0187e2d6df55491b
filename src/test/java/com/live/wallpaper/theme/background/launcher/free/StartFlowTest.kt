package com.live.wallpaper.theme.background.launcher.free

import apphost.AppRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @Test
    fun launcherSplashLeadsToMainScreen() {
        val front = AppRunner.launchApp()
        assertTrue(front is MainActivity)
    }
}
