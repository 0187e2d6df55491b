/*
 * Click listener that finishes the WallpaperActivity it was built with, closing that screen. A
 * null activity makes the parameter check throw when clicked.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.live.wallpaper.theme.background.launcher.free.WallpaperActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final WallpaperActivity activity;

    public CloseClickListener(WallpaperActivity wallpaperActivity) {
        this.activity = wallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity wallpaperActivity = this.activity;
        Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
        wallpaperActivity.finish();
    }
}
