/*
 * Click handler for an icon pack row's install action. It logs the install event, gets the
 * AdConfigManager instance for the clicked view's context, and shows an ad on the owner's
 * activity.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import ads.AdConfigManager;
import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeInstallClickListener implements View.OnClickListener {
    public final IconPackAdapter.IconPackViewHolder owner;
    public final String packageName;

    public ThemeInstallClickListener(IconPackAdapter.IconPackViewHolder owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View v) {
        IconPackAdapter.IconPackViewHolder this$0 = this.owner;
        String $packageName = this.packageName;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($packageName, "$appName");
        Analytics.logEvent("ThemeInstall_Install_onClick");
        AdConfigManager.Companion companion = AdConfigManager.Companion;
        Context context = v.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // The install itself happens only inside the ThemeInstallCallback passed here, once the ad
        // reports back.
        companion.getInstance(context).show(this$0.activity, new ThemeInstallCallback(this$0, $packageName));
    }
}
