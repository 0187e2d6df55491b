/*
 * Shows a long confirmation toast when a broadcast carrying the CREATE_SHORTCUT action arrives,
 * and ignores every other action.
 */
package com.live.wallpaper.theme.background.launcher.free.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which never equals the constant, so no toast appears.
        if (Intrinsics.areEqual("android.intent.action.CREATE_SHORTCUT", intent != null ? intent.getAction() : null)) {
            // The toast needs a context, so a null one skips it.
            if (context != null) {
                Toast.makeText(context, R.string.shortcut_install_success, Toast.LENGTH_LONG).show();
            }
        }
    }
}
