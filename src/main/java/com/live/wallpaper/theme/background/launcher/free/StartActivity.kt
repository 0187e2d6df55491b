package com.live.wallpaper.theme.background.launcher.free

import ads.AdConfigManager
import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import app.ui.StartReloadCallback
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R

/**
 * Splash screen: shows an ad, then opens the main screen; started with "ad_loading" after the app
 * was hidden, it only shows the ad and returns to where the user was.
 */
class StartActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        AdConfigManager.getInstance(this).show(this, StartReloadCallback(this))
    }

    companion object {
        @JvmStatic
        fun continueAfterAd(activity: StartActivity) {
            if (!activity.intent.getBooleanExtra("ad_loading", false)) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
            }
            activity.finish()
        }
    }
}
