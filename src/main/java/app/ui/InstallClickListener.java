/*
 * Click listener with two roles, chosen by kind. Kind 0 disables the install button on
 * SetThemeActivity and shows an ad through AdConfigManager. ReloadCallback then continues once the
 * ad closes or fails. Any other kind dismisses the PermissionDialog held in target.
 */
package app.ui;

import android.view.View;

import ads.AdConfigManager;
import kotlin.jvm.internal.Intrinsics;
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;
import databinding.ActivitySetThemeBinding;
import app.theme.PermissionDialog;

public final class InstallClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind, otherwise the cast in onClick throws ClassCastException.
     */
    public InstallClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SetThemeActivity setThemeActivity = (SetThemeActivity) this.target;
                Intrinsics.checkNotNullParameter(setThemeActivity, "this$0");
                ActivitySetThemeBinding binding = setThemeActivity.binding;
                if (binding != null) {
                    // The button is disabled before the ad is requested, so further taps do
                    // nothing while the ad flow runs. Nothing in this listener turns it back on.
                    binding.installButton.setEnabled(false);
                    AdConfigManager.Companion.getInstance(setThemeActivity).show(setThemeActivity, new ReloadCallback(setThemeActivity));
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws; the following throw null only ends this
                    // path for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                androidx.fragment.app.DialogFragment permissionDialog = (PermissionDialog) this.target;
                Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
                permissionDialog.dismiss();
                return;
        }
    }
}
