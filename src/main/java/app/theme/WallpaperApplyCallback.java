package app.theme;

import androidx.fragment.app.u_2;

import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment;

/**
 * Ad callback whose two outcomes both apply the wallpaper, so either ad result still applies it.
 */
public final class WallpaperApplyCallback extends u_2 {
    public final WallpaperFragment fragment;

    public WallpaperApplyCallback(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e() {
        WallpaperFragment.applyWallpaper(this.fragment);
    }

    @Override
    public void f(String message) {
        WallpaperFragment.applyWallpaper(this.fragment);
    }
}
