package app.shortcuts;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.live.wallpaper.theme.background.launcher.free.receiver.ShortcutReceiver;

import apps.AdPreloader;

/**
 * Pins a launcher shortcut for an icon slot: the slot's themed icon, the picked app's label, and
 * the picked app as its target. The launcher's confirmation comes back to ShortcutReceiver.
 */
public final class ShortcutInstaller {
    public static final String ACTION_CREATE_SHORTCUT = "android.intent.action.CREATE_SHORTCUT";

    private ShortcutInstaller() {
    }

    /**
     * Returns whether the pin request was handed to the launcher; a slot without a picked,
     * launchable app pins nothing.
     */
    public static boolean install(Activity activity, String id, String label, String type) {
        AdPreloader.AdItem item = AdPreloader.getInstance().findSlot(id);
        if (item == null || TextUtils.isEmpty(item.packageName)) {
            return false;
        }
        // The shortcut opens the app's own launch entry, so an app without one cannot be a target.
        Intent target = activity.getPackageManager().getLaunchIntentForPackage(item.packageName);
        if (target == null) {
            return false;
        }
        // The slot id doubles as the shortcut id.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, id)
                .setShortLabel(label)
                .setLongLabel(label + " (" + type + ")")
                .setIcon(IconCompat.createWithResource(activity, item.iconRes))
                .setIntent(target)
                .build();
        Intent done = new Intent(activity, ShortcutReceiver.class).setAction(ACTION_CREATE_SHORTCUT);
        // Request code 0 with FLAG_UPDATE_CURRENT means every pin shares one PendingIntent.
        // FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent callback = PendingIntent.getBroadcast(activity, 0, done,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Also returns false when the launcher does not support pinned shortcuts.
        return ShortcutManagerCompat.requestPinShortcut(activity, shortcut, callback.getIntentSender());
    }
}
