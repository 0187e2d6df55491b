/*
 * Holds typed references to the theme detail dialog's preview image, name, two description texts
 * and its market and cancel buttons. inflate inflates the layout with the given parent, attaches
 * it only when attachToParent is true, and passes the root to bind. bind resolves all six children
 * by id and throws naming the first absent one; otherwise it builds the binding with the root cast
 * to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

/**
 * View binding of layout dialog_theme_detail.
 */
public final class DialogThemeDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView desc1Text;
    @NonNull
    public final TextView desc2Text;
    @NonNull
    public final Button marketButton;
    @NonNull
    public final Button cancelButton;

    public DialogThemeDetailBinding(@NonNull LinearLayout root, @NonNull ImageView previewImage, @NonNull TextView nameText, @NonNull TextView desc1Text, @NonNull TextView desc2Text, @NonNull Button marketButton, @NonNull Button cancelButton) {
        this.root = root;
        this.previewImage = previewImage;
        this.nameText = nameText;
        this.desc1Text = desc1Text;
        this.desc2Text = desc2Text;
        this.marketButton = marketButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogThemeDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the view unattached while still taking layout parameters from the
        // parent; the next lines attach it on request.
        View root = inflater.inflate(R.layout.dialog_theme_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogThemeDetailBinding bind(@NonNull View rootView) {
        ImageView previewImage = ViewBindings.findChildViewById(rootView, R.id.preview_image);
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
        TextView desc1Text = ViewBindings.findChildViewById(rootView, R.id.desc1_text);
        TextView desc2Text = ViewBindings.findChildViewById(rootView, R.id.desc2_text);
        Button marketButton = ViewBindings.findChildViewById(rootView, R.id.market_button);
        Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
        // Any single absent child makes the binding fail; there is no partial binding.
        if (previewImage == null || nameText == null || desc1Text == null || desc2Text == null || marketButton == null || cancelButton == null) {
            // The first absent view in field order is reported, so if nameText and cancelButton
            // are both absent, the message names name_text.
            int missingId = previewImage == null ? R.id.preview_image : nameText == null ? R.id.name_text : desc1Text == null ? R.id.desc1_text : desc2Text == null ? R.id.desc2_text : marketButton == null ? R.id.market_button : R.id.cancel_button;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // The root view has to be a LinearLayout; any other type throws ClassCastException on this
        // cast.
        return new DialogThemeDetailBinding((LinearLayout) rootView, previewImage, nameText, desc1Text, desc2Text, marketButton, cancelButton);
    }
}
