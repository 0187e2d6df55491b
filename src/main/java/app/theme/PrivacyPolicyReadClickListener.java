/*
 * Click handler for the privacy dialog's read-link text. It calls onAgree on the dialog's callback
 * when one is set, and otherwise does nothing.
 */
package app.theme;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyReadClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;

    public PrivacyPolicyReadClickListener(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyPolicyDialog.Companion companion = PrivacyPolicyDialog.COMPANION;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        PrivacyPolicyDialog.Callback callback = dialog.callback;
        if (callback != null) {
            callback.onAgree();
        }
    }
}
