/*
 * Click handler that dismisses the game detail dialog it was built with; GameDetailDialog attaches
 * it to its close icon.
 */
package app.theme;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final GameDetailDialog dialog;

    public DismissClickListener(GameDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
