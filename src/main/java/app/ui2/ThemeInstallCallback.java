/*
 * Ad callback created by ThemeInstallClickListener that runs the shortcut install once the ad is
 * over. It passes the owner's activity, the current item's id and type, and the package name
 * captured at click time.
 */
package app.ui2;

import androidx.fragment.app.AdCallbackAdapter;
import app.shortcuts.ShortcutInstaller;

import apps.AdPreloader;

/**
 * onAdClosed() and onAdFailed() make the same call, so either outcome leads to the same next step.
 */
public final class ThemeInstallCallback extends AdCallbackAdapter {
    public final IconPackAdapter.IconPackViewHolder owner;
    public final String packageName;

    public ThemeInstallCallback(IconPackAdapter.IconPackViewHolder owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }

    @Override
    public void onAdClosed() {
        IconPackAdapter.IconPackViewHolder holder = this.owner;
        // The item is read when the callback fires, not when the click happened. If the holder has
        // no item at that point, nothing is installed.
        AdPreloader.AdItem adItem = holder.item;
        if (adItem != null) {
            String packageName = this.packageName;
            ShortcutInstaller.install(holder.activity, adItem.id, packageName, adItem.type);
        }
    }

    @Override
    public void onAdFailed(String errmsg) {
        IconPackAdapter.IconPackViewHolder holder = this.owner;
        AdPreloader.AdItem adItem = holder.item;
        if (adItem != null) {
            String packageName = this.packageName;
            ShortcutInstaller.install(holder.activity, adItem.id, packageName, adItem.type);
        }
    }
}
