/*
 * Handles the theme Apply click by logging an event and asking the ad manager to show an ad; the
 * ThemeApplyCallback given to it opens the theme screen afterwards, not this click.
 */
package app.theme;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment;

import ads.AdConfigManager;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeApplyClickListener implements View.OnClickListener {
    public final FragmentActivity parentActivity;
    public final ThemeFragment fragment;

    public ThemeApplyClickListener(FragmentActivity parentActivity, ThemeFragment fragment) {
        this.parentActivity = parentActivity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity parentActivity = this.parentActivity;
        ThemeFragment this$0 = this.fragment;
        // If either captured reference is null, these checks throw before the event is logged or
        // any ad is requested.
        Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Analytics.logEvent("Theme_Apply_onClick");
        AdConfigManager.Companion.getInstance(parentActivity).show(parentActivity , new ThemeApplyCallback(this$0, parentActivity));
    }
}
