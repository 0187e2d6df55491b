package app.theme;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment;

import ads.AdConfigManager;
import analytics.Analytics;
import x.d_2;

/**
 * Apply button handler for wallpapers: logs the tap, then shows an ad before applying.
 */
public final class WallpaperApplyClickListener implements View.OnClickListener {
    public final FragmentActivity parentActivity;
    public final WallpaperFragment fragment;

    public WallpaperApplyClickListener(FragmentActivity parentActivity, WallpaperFragment fragment) {
        this.parentActivity = parentActivity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentActivity parentActivity = this.parentActivity;
        WallpaperFragment this$0 = this.fragment;
        int stable = WallpaperFragment.stable;
        d_2.l(parentActivity, "$parentActivity");
        d_2.l(this$0, "this$0");
        Analytics.logEvent("Wallpaper_Apply_onClick", null, 2);
        // Unlike the theme callback, this one needs only the fragment, since it applies the
        // wallpaper itself and starts no activity.
        AdConfigManager.Companion.getInstance(parentActivity).showAd(parentActivity, new WallpaperApplyCallback(this$0));
    }
}
