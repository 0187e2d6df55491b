package app.ui;

import androidx.fragment.app.u_2;

import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;

/**
 * Ad completion and ad failure both continue the same way, so the flow never stalls on ad errors.
 */
public final class ReloadCallback extends u_2 {
    public final SetThemeActivity activity;

    public ReloadCallback(SetThemeActivity setThemeActivity) {
        this.activity = setThemeActivity;
    }

    @Override
    public void e() {
        SetThemeActivity.continueAfterAd(this.activity);
    }

    @Override
    public void f(String str) {
        SetThemeActivity.continueAfterAd(this.activity);
    }
}
