package app.ui;

import androidx.fragment.app.u_2;

import com.live.wallpaper.theme.background.launcher.free.StartActivity;

/**
 * Like the theme screen's callback: success and failure both continue start-up.
 */
public final class StartReloadCallback extends u_2 {
    public final StartActivity activity;

    public StartReloadCallback(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void e() {
        StartActivity.continueAfterAd(this.activity);
    }

    @Override
    public void f(String str) {
        StartActivity.continueAfterAd(this.activity);
    }
}
