/*
 * Handles the store button in ThemeDetailDialogFragment by closing the dialog, logging an event
 * and opening the theme's store page from its package name. The view supplies the context, and
 * each failed launch falls through to a looser attempt, ending in a toast.
 */
package app.theme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief;

import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeMarketClickListener implements View.OnClickListener {
    public final ThemeDetailDialogFragment dialog;
    public final View view;
    public final ThemeBrief brief;

    public ThemeMarketClickListener(ThemeDetailDialogFragment dialog, View view, ThemeBrief brief) {
        this.dialog = dialog;
        this.view = view;
        this.brief = brief;
    }

    @Override
    public final void onClick(View clickedView) {
        DialogFragment dialog = this.dialog;
        View view = this.view;
        ThemeBrief brief = this.brief;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(brief, "$it");
        dialog.dismiss();
        Analytics.logEvent("Theme_GO_GP_onClick");
        Context context = view.getContext();
        String pkg = brief.getPkgName();
        // An empty package name or a view with no context skips the launch, so the click then only
        // dismisses the dialog and logs the event.
        if (!TextUtils.isEmpty(pkg) && context != null) {
            Intent intent = new Intent();
            try {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + pkg));
                intent.setPackage("com.android.vending");
                // The new-task flag is needed because the view's context need not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                // Retry without forcing the Play Store app
                try {
                    // The same intent is reused, keeping its action, data and flags; clearing the
                    // package lets any app that handles the market URI take it.
                    intent.setPackage(null);
                    context.startActivity(intent);
                } catch (Exception e2) {
                    Toast.makeText(context, context.getResources().getString(R.string.no_market), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
