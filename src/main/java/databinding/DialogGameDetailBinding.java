/*
 * Holds typed references to the six views of the game detail dialog and its root. inflate inflates
 * the layout against an optional parent and adds the result to that parent only when asked. It
 * then passes the root to bind, which looks up every child by id, throws naming the first one
 * absent, and otherwise wraps the root cast to LinearLayout.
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
 * View binding of layout dialog_game_detail.
 */
public final class DialogGameDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameShort;
    @NonNull
    public final TextView tvGameDetail;
    @NonNull
    public final Button btnPlay;

    public DialogGameDetailBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose, @NonNull ImageView ivBanner, @NonNull TextView tvGameName, @NonNull TextView tvGameShort, @NonNull TextView tvGameDetail, @NonNull Button btnPlay) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivBanner = ivBanner;
        this.tvGameName = tvGameName;
        this.tvGameShort = tvGameShort;
        this.tvGameDetail = tvGameDetail;
        this.btnPlay = btnPlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogGameDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given but not attached to, so the root gets layout parameters from it
        // without being added yet.
        View root = inflater.inflate(R.layout.dialog_game_detail, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameDetailBinding bind(@NonNull View rootView) {
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        ImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
        TextView tvGameName = ViewBindings.findChildViewById(rootView, R.id.tv_game_name);
        TextView tvGameShort = ViewBindings.findChildViewById(rootView, R.id.tv_game_short);
        TextView tvGameDetail = ViewBindings.findChildViewById(rootView, R.id.tv_game_detail);
        Button btnPlay = ViewBindings.findChildViewById(rootView, R.id.btn_play);
        // Six children are required; binding stops at the first check that finds one absent.
        if (ivClose == null || ivBanner == null || tvGameName == null || tvGameShort == null || tvGameDetail == null || btnPlay == null) {
            // Views are tested in field order, so if ivBanner and btnPlay are both absent, the
            // message names iv_banner.
            int missingId = ivClose == null ? R.id.iv_close : ivBanner == null ? R.id.iv_banner : tvGameName == null ? R.id.tv_game_name : tvGameShort == null ? R.id.tv_game_short : tvGameDetail == null ? R.id.tv_game_detail : R.id.btn_play;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new DialogGameDetailBinding((LinearLayout) rootView, ivClose, ivBanner, tvGameName, tvGameShort, tvGameDetail, btnPlay);
    }
}
