/*
 * Click listener with two roles, chosen by kind. Kind 0 closes the app picker in SetThemeActivity.
 * Any other kind treats target as a PrivacyPolicyDialog: it reports a disagree to the dialog's
 * callback, if one is set, and then dismisses the dialog.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;
import app.theme.PrivacyPolicyDialog;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind, otherwise the cast in onClick throws ClassCastException.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SetThemeActivity setThemeActivity = (SetThemeActivity) this.target;
                Intrinsics.checkNotNullParameter(setThemeActivity, "this$0");
                setThemeActivity.closePicker();
                return;
            default:
                PrivacyPolicyDialog privacyPolicyDialog = (PrivacyPolicyDialog) this.target;
                Intrinsics.checkNotNullParameter(privacyPolicyDialog, "this$0");
                PrivacyPolicyDialog.Callback callback = privacyPolicyDialog.callback;
                if (callback != null) {
                    callback.onDisagree();
                }
                // dismiss runs even when no callback is set, so the dialog always closes.
                privacyPolicyDialog.dismiss();
                return;
        }
    }
}
