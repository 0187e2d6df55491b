/*
 * Ad callback for SetThemeActivity. It continues through continueAfterAd both when the ad closes
 * and when it fails, so both outcomes lead to the same next step. The failure message is ignored.
 */
package app.ui;

import androidx.fragment.app.AdCallbackAdapter;

import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;

public final class ReloadCallback extends AdCallbackAdapter {
    public final SetThemeActivity activity;

    public ReloadCallback(SetThemeActivity setThemeActivity) {
        this.activity = setThemeActivity;
    }

    @Override
    public void onAdClosed() {
        SetThemeActivity.continueAfterAd(this.activity);
    }

    @Override
    public void onAdFailed(String str) {
        SetThemeActivity.continueAfterAd(this.activity);
    }
}
