/*
 * Holds typed references to one app row of the picker, an icon and a name under a ConstraintLayout
 * root, which getRoot returns.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout item_app_info.
 */
public final class ItemAppInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    public ItemAppInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull TextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
