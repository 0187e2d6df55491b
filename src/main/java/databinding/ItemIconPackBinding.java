package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout item_icon_pack (an icon slot row).
 */
public final class ItemIconPackBinding implements ViewBinding {
    /** Root row. */
    @NonNull
    public final ConstraintLayout root;
    /** Add icon, replaced by the picked app's icon. */
    @NonNull
    public final ImageView add;
    /** Arrow between the app and the themed icon. */
    @NonNull
    public final ImageView arrow;
    /** Edit mark shown once an app is picked. */
    @NonNull
    public final ImageView edit;
    /** Install icon. */
    @NonNull
    public final ImageView install;
    /** Themed icon of the slot. */
    @NonNull
    public final ImageView target;
    /** Install label. */
    @NonNull
    public final TextView tvInstall;

    /**
     * Five arguments share the ImageView type, so swapping two of them still compiles; pass them
     * in field order. No null check is made.
     */
    public ItemIconPackBinding(@NonNull ConstraintLayout root, @NonNull ImageView add,
                               @NonNull ImageView arrow, @NonNull ImageView edit,
                               @NonNull ImageView install, @NonNull ImageView target,
                               @NonNull TextView tvInstall) {
        this.root = root;
        this.add = add;
        this.arrow = arrow;
        this.edit = edit;
        this.install = install;
        this.target = target;
        this.tvInstall = tvInstall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
