/*
 * Holds the views of one theme grid cell so an adapter can reach them without looking them up by
 * id: the root layout, an inner container and the preview image.
 */
package app.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout item_theme_launcher.
 */
public final class ItemThemeLauncherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView preview;

    public ItemThemeLauncherBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull ImageView preview) {
        this.root = root;
        this.container = container;
        this.preview = preview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is the view passed to the constructor.
        return root;
    }
}
