/*
 * Ad callback that applies the wallpaper through WallpaperFragment.applyWallpaper when the ad
 * closes or fails, so either outcome gives the same result; the failure message is ignored.
 */
package app.theme;

import androidx.fragment.app.AdCallbackAdapter;

import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment;

public final class WallpaperApplyCallback extends AdCallbackAdapter {
    public final WallpaperFragment fragment;

    public WallpaperApplyCallback(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        WallpaperFragment.applyWallpaper(this.fragment);
    }

    @Override
    public void onAdFailed(String message) {
        WallpaperFragment.applyWallpaper(this.fragment);
    }
}
