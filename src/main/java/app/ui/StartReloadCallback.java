/*
 * Ad callback for StartActivity. It continues through continueAfterAd both when the ad closes and
 * when it fails, ignoring the failure message.
 */
package app.ui;

import androidx.fragment.app.AdCallbackAdapter;

import com.live.wallpaper.theme.background.launcher.free.StartActivity;

public final class StartReloadCallback extends AdCallbackAdapter {
    public final StartActivity activity;

    public StartReloadCallback(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onAdClosed() {
        StartActivity.continueAfterAd(this.activity);
    }

    @Override
    public void onAdFailed(String str) {
        StartActivity.continueAfterAd(this.activity);
    }
}
