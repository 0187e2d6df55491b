/*
 * Dialog dismiss listener for SetThemeActivity. However the dialog is closed, it opens the
 * shortcut permission settings through ShortcutPermissionHelper, using the activity given at
 * construction.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;
import app.shortcuts.ShortcutPermissionHelper;

public final class DismissActivityListener implements DialogInterface.OnDismissListener {
    public final SetThemeActivity activity;

    public DismissActivityListener(SetThemeActivity setThemeActivity) {
        this.activity = setThemeActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SetThemeActivity setThemeActivity = this.activity;
        Intrinsics.checkNotNullParameter(setThemeActivity, "this$0");
        ShortcutPermissionHelper.openPermissionSettings(setThemeActivity);
    }
}
