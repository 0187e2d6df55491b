/*
 * Holds the views of one game card so an adapter can reach them without looking them up by id: the
 * card root, its preview image and its title text.
 */
package binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout item_game.
 */
public final class ItemGameBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final AppCompatImageView preview;
    @NonNull
    public final AppCompatTextView title;

    public ItemGameBinding(@NonNull CardView root, @NonNull AppCompatImageView preview, @NonNull AppCompatTextView title) {
        this.root = root;
        this.preview = preview;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // The root is the card passed to the constructor.
        return root;
    }
}
