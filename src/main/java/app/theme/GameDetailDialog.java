/*
 * Dialog fragment that shows one game's banner, title, brief and description. onCreateView
 * inflates the view binding and makes the window transparent and title-less. onViewCreated then
 * fills the views from the game field and wires the play and close buttons, so game has to be set
 * before the view is created. getBinding hands out the binding and throws if it is read before
 * onCreateView has run. The play button uses GamePlayClickListener, which dismisses this dialog
 * and opens the game's link.
 */
package app.theme;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.live.wallpaper.theme.background.launcher.free.model.GameBrief;

import databinding.DialogGameDetailBinding;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class GameDetailDialog extends SafeDialogFragment {
    /**
     * Game to display; when it is null only the close button is wired, and the banner and text
     * views keep what the layout gives them.
     */
    public GameBrief game;
    public DialogGameDetailBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle data) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = DialogGameDetailBinding.inflate(inflater, container, container != null);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own background shows and the
                // default dialog frame does not.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // Window features have to be requested before content is added to the window,
                // which is why this runs here in onCreateView.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return getBinding().root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        GameBrief gameBrief = game;
        if (gameBrief != null) {
            String banner_img2 = gameBrief.getBanner_img2();
            // With no banner URL the image load is skipped and the banner view keeps its layout
            // content.
            if (banner_img2 != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // Converts 5 sp to pixels with the device's display metrics; at a scaled density
                // of 2.0 this gives 10 px, and the int cast drops any fraction.
                int cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5,
                        context.getResources().getDisplayMetrics());
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the already
                // cropped image.
                Glide.with(view).load(banner_img2).transform(new CenterCrop(),
                        new RoundedCorners(cornerRadius)).into(getBinding().ivBanner);
            }
            getBinding().btnPlay.setOnClickListener(new GamePlayClickListener(this, view,
                    gameBrief));
            TextView textView = getBinding().tvGameName;
            textView.setText(gameBrief.getTitle());
            // The brief is set only when it is non-null and non-empty; for example a brief of ""
            // leaves isEmpty true, and the text view keeps its layout text.
            boolean isEmpty = true;
            if (!(gameBrief.getBrief() == null || gameBrief.getBrief().length() == 0)) {
                isEmpty = false;
            }
            if (!isEmpty) {
                TextView textView2 = getBinding().tvGameShort;
                textView2.setText(gameBrief.getBrief());
            }
            // The same flag is reset and reused for the description, with the same null and empty
            // rule.
            isEmpty = true;
            if (!(gameBrief.getDescription() == null || gameBrief.getDescription().length() == 0)) {
                isEmpty = false;
            }
            if (!isEmpty) {
                TextView textView3 = getBinding().tvGameDetail;
                textView3.setText(gameBrief.getDescription());
            }
        }
        // The close icon is wired whether or not a game was set, so the dialog can always be
        // closed.
        getBinding().ivClose.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Valid only after onCreateView; before that, Intrinsics.throwUninitializedPropertyAccessException reports the uninitialized binding
     * and the throw null is never reached.
     */
    public final DialogGameDetailBinding getBinding() {
        DialogGameDetailBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final GameDetailDialog NULL_INSTANCE = null;
}
