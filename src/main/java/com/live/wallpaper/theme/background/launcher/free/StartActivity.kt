package com.live.wallpaper.theme.background.launcher.free

import ads.AdConfigManager
import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import app.ui.StartReloadCallback
import androidx.fragment.app.AdCallbackAdapter
import com.ad.mediation.sdk.models.AdMediationAdInfo
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R

/**
 * Splash screen: shows an ad, then opens the main screen; started with "ad_loading" after the app
 * was hidden, it only shows the ad and returns to where the user was.
 */
class StartActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        // Waits on the interstitial loader: a cached ad comes at once, a load in progress when it
        // ends, and before start-up has set the ad layer up, init's first load answers. After the
        // ad is closed, or when none could be loaded, StartReloadCallback goes on.
        val manager = AdConfigManager.getInstance(this)
        // One callback serves both paths, the ad being closed and no ad loading.
        val next = StartReloadCallback(this)
        // The callback is set before any load starts, so an ad handed over from the cache at once
        // is not missed.
        manager.interAdapter.callback = object : AdCallbackAdapter() {
            override fun onAdLoaded(ad: Any?, adInfo: AdMediationAdInfo?) =
                manager.interAdapter.showAd(this@StartActivity, ad, adInfo?.id ?: "", next)

            override fun onAdFailed(message: String?) = next.onAdFailed(message)
        }
        if (manager.initialized) manager.interAdapter.loadAsync(false)
    }

    companion object {
        @JvmStatic
        fun continueAfterAd(activity: StartActivity) {
            // Without the extra the main screen opens; with it, finishing alone returns to the
            // screen below.
            if (!activity.intent.getBooleanExtra("ad_loading", false)) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
            }
            // Finished in both cases, so the splash never stays in the back stack.
            activity.finish()
        }
    }
}
