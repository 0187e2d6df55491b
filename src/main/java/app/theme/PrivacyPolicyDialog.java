/*
 * Dialog fragment that asks the user to accept a privacy policy. onCreateView inflates the layout
 * into a transparent, title-less window. onViewCreated attaches click handlers to the read-link
 * and yes text views, and these reach the owner through the callback field.
 */
package app.theme;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DispatchClickListener;

public final class PrivacyPolicyDialog extends SafeDialogFragment {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Set by the owner; PrivacyPolicyReadClickListener does nothing when it is null.
     */
    public Callback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle data) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_privacy_policy, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                // Window features must be requested before content is added, so this happens while
                // the view is being created.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return inflate;
    }

    @Override
    public  void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View readLink = view.findViewById(R.id.tv_please_read_link);
        // A null lookup fails here with a message naming the lookup, before the cast to
        // AppCompatTextView runs.
        Intrinsics.checkNotNullExpressionValue(readLink,
                "view.findViewById(R.id.tv_please_read_link)");
        ((AppCompatTextView) readLink).setOnClickListener(new PrivacyPolicyReadClickListener(this));
        View yesButton = view.findViewById(R.id.tv_yes);
        Intrinsics.checkNotNullExpressionValue(yesButton, "view.findViewById(R.id.tv_yes)");
        ((AppCompatTextView) yesButton).setOnClickListener(new DispatchClickListener(this, 1));
    }

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    /**
     * Has no members; its single instance is COMPANION.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
