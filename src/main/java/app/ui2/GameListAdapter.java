/*
 * Lists GameBrief items as cards showing a preview image and a title. GameViewHolder caches both
 * child views in an ItemGameBinding during bindViews. bind then loads the image through Glide or
 * shows a placeholder, and sets the title. The onBindViewHolder override only delegates to
 * BaseListAdapter, which also installs the click listeners.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemGameBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;
import com.live.wallpaper.theme.background.launcher.free.model.GameBrief;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GameListAdapter extends BaseListAdapter<GameBrief> {
    @Override
    public ItemBinder<GameBrief> createHolder(int viewType) {
        return new GameViewHolder();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
    }

    public static final class GameViewHolder extends LayoutViewHolder {
        public ItemGameBinding binding;

        @Override
        public void bindViews() {
            if (itemView != null) {
                View rootView = itemView;
                // id records which lookup is in progress, so the exception names the missing view:
                // the preview is checked first, then the title.
                int id = R.id.iv_preview;
                AppCompatImageView preview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_preview);
                if (preview != null) {
                    id = R.id.tv_title;
                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (title != null) {
                        // The root of item_game must be a CardView, or this cast throws.
                        binding = new ItemGameBinding((CardView) rootView, preview, title);
                        return;
                    }
                }

                throw new NullPointerException(
                        "Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(id)));
            }
        }

        @Override
        public void bind(Object o, int position) {
            GameBrief data = (GameBrief) o;
            Intrinsics.checkNotNullParameter(data, "data");
            ItemGameBinding localItemGameBinding = binding;
            AppCompatImageView preview = localItemGameBinding != null ? localItemGameBinding.preview : null;
            if (preview != null) {
                String image = data.getImage();
                // A null value, an empty string and the literal "none" all mean there is no image
                // to load.
                boolean noImage = image == null || image.length() == 0 || Intrinsics.areEqual(image, "none");
                if (noImage) {
                    RequestManager requestManager = Glide.with(preview);
                    Objects.requireNonNull(requestManager);
                    // Clearing cancels any load Glide still has pending for this recycled view, so
                    // that load cannot later replace the placeholder set next.
                    requestManager.clear(preview);
                    preview.setImageResource(R.drawable.img_none);
                } else {
                    // The image string is handed to Glide as the source, and Glide.with(preview)
                    // ties the request to that view.
                    Glide.with(preview).load(image)
                            .into(preview);
                }
            }

            TextView title = null;
            ItemGameBinding viewBinding = this.binding;
            if (viewBinding != null) {
                title = viewBinding.title;
            }

            // The title is set independently of the image, including when the preview view is
            // missing.
            if (title != null) {
                title.setText(data.getTitle());
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_game;
        }
    }
}
