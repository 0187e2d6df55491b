/*
 * Handles the wallpaper Apply click by logging an event and asking the ad manager, for the parent
 * activity, to show an ad with a WallpaperApplyCallback, which applies the wallpaper afterwards.
 */
package app.theme;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment;

import ads.AdConfigManager;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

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
        // If the activity or the fragment is null, these checks throw before any event is logged
        // or ad requested.
        Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Analytics.logEvent("Wallpaper_Apply_onClick");
        AdConfigManager.Companion.getInstance(parentActivity).show(parentActivity, new WallpaperApplyCallback(this$0));
    }
}
