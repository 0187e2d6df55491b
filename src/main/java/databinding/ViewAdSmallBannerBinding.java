/*
 * Holds typed references to the small banner's layout: the FrameLayout root, the container that
 * takes the ad and the loading text. inflate inflates the layout against an optional parent,
 * attaches it only on request, and passes it to bind. bind requires both children and throws
 * naming the absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

/**
 * View binding of layout view_ad_small_banner.
 */
public final class ViewAdSmallBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView adLoading;

    public ViewAdSmallBannerBinding(@NonNull FrameLayout root, @NonNull FrameLayout adContainer, @NonNull TextView adLoading) {
        this.root = root;
        this.adContainer = adContainer;
        this.adLoading = adLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewAdSmallBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root takes layout parameters from the parent but is not yet added to it.
        View root = inflater.inflate(R.layout.view_ad_small_banner, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdSmallBannerBinding bind(@NonNull View rootView) {
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.ad_container);
        TextView adLoading = ViewBindings.findChildViewById(rootView, R.id.ad_loading);
        if (adContainer == null || adLoading == null) {
            // If ad_container is absent it is named even when ad_loading is absent too; otherwise
            // the message names ad_loading.
            int missingId = adContainer == null ? R.id.ad_container : R.id.ad_loading;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // The root is cast to FrameLayout, so another root type throws ClassCastException.
        return new ViewAdSmallBannerBinding((FrameLayout) rootView, adContainer, adLoading);
    }
}
