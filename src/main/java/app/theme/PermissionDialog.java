/*
 * Dialog fragment that tells the user which permissions are lacking. onCreateView inflates the
 * layout, looks up four required child views and builds the binding from them; if any is absent it
 * throws, naming the first missing view's resource. onViewCreated wires the close icon and the OK
 * button and picks the description text from the two access flags, so these must be set before the
 * view is created. onDismiss forwards to dismissListener after the normal dismissal.
 */
package app.theme;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import databinding.DialogPermissionBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.InstallClickListener;

public final class PermissionDialog extends SafeDialogFragment {
    /**
     * Both flags start true; if both stay true, onViewCreated sets no description and the layout's
     * default text remains.
     */
    public boolean hasStorageAccess = true;
    public boolean hasOverlayAccess = true;
    /**
     * Optional listener, called from onDismiss with the same DialogInterface the fragment
     * received.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public DialogPermissionBinding binding;

    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle data) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; when a container is given, the view is then added to it by
        // hand.
        View inflate = inflater.inflate(R.layout.dialog_permission, container,
                false);
        if (container != null) {
            container.addView(inflate);
        }
        // missingId tracks the id being looked up, so the failure message names the first missing
        // view.
        int missingId = R.id.btn_ok;
        // The lookups are nested and stop at the first null; for example, if iv_close is absent,
        // missingId holds iv_close's id and the thrown message names it.
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
        if (button != null) {
            missingId = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate,
                    R.id.iv_close);
            if (imageView != null) {
                missingId = R.id.tv_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate,
                        R.id.tv_description);
                if (textView != null) {
                    missingId = R.id.tv_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate,
                            R.id.tv_name);
                    if (textView2 != null) {
                        // The inflated root is cast to CardView, so a layout whose root is
                        // anything else throws ClassCastException here.
                        DialogPermissionBinding dialogPermissionBinding = new DialogPermissionBinding((CardView) inflate, button, imageView, textView, textView2);
                        binding = dialogPermissionBinding;
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // A transparent background (color 0) and no title bar, set before
                                // the content is returned.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                window.requestFeature(Window.FEATURE_NO_TITLE);
                            }
                        }
                        CardView cardView = getBinding().root;
                        return cardView;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form of missingId.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public  void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The close icon gets a listener built with this dialog and the value 1; the OK button
        // dismisses through CloseClickListener.
        getBinding().ivClose.setOnClickListener(new InstallClickListener(this, 1));
        getBinding().btnOk.setOnClickListener(new CloseClickListener(this));
        // Both-missing is tested first, so a user lacking both gets the combined text; for
        // example, storage false and overlay true falls to the install text.
        if (!hasStorageAccess && !hasOverlayAccess) {
            TextView textView = getBinding().tvDescription;
            textView.setText(R.string.permission_both_des);
        } else if (!hasStorageAccess) {
            TextView textView2 = getBinding().tvDescription;
            textView2.setText(R.string.permission_install_des);
        } else if (!hasOverlayAccess) {
            TextView textView3 = getBinding().tvDescription;
            textView3.setText(R.string.permission_all_app_des);
        }
    }

    public final DialogPermissionBinding getBinding() {
        DialogPermissionBinding dialogPermissionBinding = this.binding;
        if (dialogPermissionBinding != null) {
            return dialogPermissionBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The superclass runs its own dismissal handling first, and only then is the external
        // listener told.
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public static final int INITIAL_REQUEST = 0;
}
