/*
 * Shows one theme's preview in a dialog with a store link. The brief field must be set before the
 * view is created. onCreateView inflates the binding and clears the window background and title,
 * onViewCreated fills the views and wires the buttons, and getBinding guards each access to the
 * binding.
 */
package app.theme;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief;

import databinding.DialogThemeDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeDetailDialogFragment extends SafeDialogFragment {
    public static final ThemeDetailDialogFragment NONE = null;
    public DialogThemeDetailBinding binding;
    public ThemeBrief brief;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = DialogThemeDetailBinding.inflate(inflater, container, container != null);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ThemeBrief brief = this.brief;
        // With no brief, the image, name and market button stay untouched, but the two
        // descriptions and the cancel button are still set up below.
        if (brief != null) {
            String imageUrl = brief.getImgGP();
            // The image prefers getImgGP and falls back to getImgPreview; if both are null, no
            // image request is made.
            if (imageUrl == null) imageUrl = brief.getImgPreview();
            if (imageUrl != null) com.bumptech.glide.Glide.with(view)
            .load(imageUrl)
            .centerCrop()
            .into(getBinding().previewImage);
            getBinding().marketButton.setOnClickListener(new ThemeMarketClickListener(this, view, brief));
            getBinding().nameText.setText(brief.getName());
        }

        getBinding().desc1Text.setText(R.string.theme_dialog_des1);
        getBinding().desc2Text.setText(R.string.theme_dialog_des2);
        getBinding().cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    public final DialogThemeDetailBinding getBinding() {
        DialogThemeDetailBinding binding = this.binding;
        // Calling this before onCreateView has inflated the binding throws an
        // uninitialized-property exception, so the throw null line is never reached.
        if (binding != null) return binding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
