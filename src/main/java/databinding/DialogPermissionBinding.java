/*
 * Holds typed references to the permission dialog's root card, its ok and close buttons, and its
 * description and name texts; getRoot returns the card.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_permission.
 */
public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvName;

    public DialogPermissionBinding(@NonNull CardView root, @NonNull Button btnOk, @NonNull ImageView ivClose, @NonNull TextView tvDescription, @NonNull TextView tvName) {
        this.root = root;
        this.btnOk = btnOk;
        this.ivClose = ivClose;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
