/*
 * Click listener that applies a wallpaper with mode 3 on the WallpaperActivity it holds. A null
 * activity makes the parameter check throw when clicked.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.live.wallpaper.theme.background.launcher.free.WallpaperActivity;

public final class ModeThreeClickListener implements View.OnClickListener {
    public final WallpaperActivity activity;

    public ModeThreeClickListener(WallpaperActivity wallpaperActivity) {
        this.activity = wallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        WallpaperActivity wallpaperActivity = this.activity;
        Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
        wallpaperActivity.setWallpaper(3);
    }
}
