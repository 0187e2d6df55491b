package i6;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout item_icon_pack (an icon slot row); the one-letter field names are the
 * ones its adapter reads.
 */
public final class av0 implements ViewBinding {
    /** Root row. */
    @NonNull
    public final ConstraintLayout a;
    /** Add icon, replaced by the picked app's icon. */
    @NonNull
    public final ImageView b;
    /** Arrow between the app and the themed icon. */
    @NonNull
    public final ImageView c;
    /** Edit mark shown once an app is picked. */
    @NonNull
    public final ImageView d;
    /** Install icon. */
    @NonNull
    public final ImageView e;
    /** Themed icon of the slot. */
    @NonNull
    public final ImageView f;
    /** Install label. */
    @NonNull
    public final TextView g;

    public av0(@NonNull ConstraintLayout root, @NonNull ImageView add, @NonNull ImageView arrow,
               @NonNull ImageView edit, @NonNull ImageView install, @NonNull ImageView target,
               @NonNull TextView tvInstall) {
        this.a = root;
        this.b = add;
        this.c = arrow;
        this.d = edit;
        this.e = install;
        this.f = target;
        this.g = tvInstall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return a;
    }
}
