/*
 * Holds typed references to the game list layout: its FrameLayout root, the RecyclerView and the
 * ListNoDataView. inflate inflates the layout without a parent and passes the result to bind,
 * which requires both children and throws naming whichever is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;
import com.live.wallpaper.theme.background.launcher.free.ui.ListNoDataView;

/**
 * View binding of layout fragment_game.
 */
public final class FragmentGameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView rvTheme;
    @NonNull
    public final ListNoDataView empty;

    public FragmentGameBinding(@NonNull FrameLayout root, @NonNull RecyclerView rvTheme, @NonNull ListNoDataView empty) {
        this.root = root;
        this.rvTheme = rvTheme;
        this.empty = empty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no layout parameters until a caller attaches it.
        return bind(inflater.inflate(R.layout.fragment_game, null, false));
    }

    @NonNull
    public static FragmentGameBinding bind(@NonNull View rootView) {
        RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, R.id.rv_theme);
        ListNoDataView empty = ViewBindings.findChildViewById(rootView, R.id.empty);
        if (rvTheme == null || empty == null) {
            // With two required views, rv_theme is named whenever it is absent, even if empty is
            // absent too; otherwise the message names empty.
            int missingId = rvTheme == null ? R.id.rv_theme : R.id.empty;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // The root is cast to FrameLayout, so the layout has to use that root type.
        return new FragmentGameBinding((FrameLayout) rootView, rvTheme, empty);
    }
}
