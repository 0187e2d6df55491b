/*
 * Holds typed references to the wallpaper list layout: the small banner ad view, the apply button,
 * the RecyclerView and the ListNoDataView inside a LinearLayout root. inflate inflates the layout
 * without a parent and passes it to bind. bind finds the four children by id and throws naming the
 * first absent one; otherwise it builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ad.mediation.sdk.ui.AdSmallBannerView;
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;
import com.live.wallpaper.theme.background.launcher.free.ui.ListNoDataView;

/**
 * View binding of layout fragment_wallpaper.
 */
public final class FragmentWallpaperBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AdSmallBannerView adView;
    @NonNull
    public final Button apply;
    @NonNull
    public final RecyclerView rvTheme;
    @NonNull
    public final ListNoDataView empty;

    public FragmentWallpaperBinding(@NonNull LinearLayout root, @NonNull AdSmallBannerView adView, @NonNull Button apply, @NonNull RecyclerView rvTheme, @NonNull ListNoDataView empty) {
        this.root = root;
        this.adView = adView;
        this.apply = apply;
        this.rvTheme = rvTheme;
        this.empty = empty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_wallpaper, null, false));
    }

    @NonNull
    public static FragmentWallpaperBinding bind(@NonNull View rootView) {
        // The ad view is typed as AdSmallBannerView, the view that AdBannerLoader.load fills.
        AdSmallBannerView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
        Button apply = ViewBindings.findChildViewById(rootView, R.id.apply);
        RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, R.id.rv_theme);
        ListNoDataView empty = ViewBindings.findChildViewById(rootView, R.id.empty);
        // All four views are required; one absent view makes bind throw instead of returning.
        if (adView == null || apply == null || rvTheme == null || empty == null) {
            // The views are checked in field order, so if apply and empty are both absent, the
            // message names apply.
            int missingId = adView == null ? R.id.ad_view : apply == null ? R.id.apply : rvTheme == null ? R.id.rv_theme : R.id.empty;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new FragmentWallpaperBinding((LinearLayout) rootView, adView, apply, rvTheme, empty);
    }
}
