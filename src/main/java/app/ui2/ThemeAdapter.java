/*
 * Lists BaseBrief previews in a RecyclerView, each row a single ImageView loaded with Glide. The
 * adapter's type sets the view type reported for every row. Each ThemeViewHolder finds the preview
 * view in bindViews. Then bind loads the preview URL with center crop and rounded corners, or
 * clears the view and shows a placeholder when there is no preview.
 */
package app.ui2;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;
import com.live.wallpaper.theme.background.launcher.free.model.BaseBrief;

import java.util.Objects;

import app.databinding.ItemThemeLauncherBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdapter extends BaseListAdapter<BaseBrief> {
    public final int type;

    public ThemeAdapter() {
        this(0,1);
    }

    /**
     * If bit 0 of flags is set, type is forced to 1. The no-arg constructor passes (0, 1), so it
     * gets type 1, while (2, 0) keeps type 2.
     */
    public ThemeAdapter(int type, int flags) {
        super();
        if ((flags & 0x1) != 0x0) {
            type = 1;
        }
        this.type = type;
    }

    @Override
    public int getItemViewType(final int position) {
        // Every position gets the same view type, which is type minus one. For example, type 1
        // gives view type 0.
        return this.type - 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
    }

    @Override
    public ItemBinder<BaseBrief> createHolder(final int viewType) {
        return new ThemeAdapter.ThemeViewHolder(this.type);
    }

    public static final class ThemeViewHolder extends LayoutViewHolder {
        public ItemThemeLauncherBinding binding;

        /**
         * The type argument is not stored, so all holders look the same whatever the adapter's
         * type.
         */
        public ThemeViewHolder(int type) {
            super();
        }

        @Override
        public void bindViews() {
            final View view = this.itemView;
            if (view != null) {
                final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                final int id = R.id.preview;
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.preview);
                if (imageView != null) {
                    this.binding = new ItemThemeLauncherBinding(constraintLayout, constraintLayout, imageView);
                    return;
                }
                // Only reached when the preview ImageView is missing. In that case binding stays
                // unset and the exception names that view.
                final String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_theme_launcher;
        }

        @Override
        public void bind(final Object data, final int position) {
            final BaseBrief baseBrief = (BaseBrief)data;
            Intrinsics.checkNotNullParameter(baseBrief, "data");
            final ItemThemeLauncherBinding binding = this.binding;
            if (binding != null) {
                final ImageView imageView = binding.preview;
                // Without a preview view there is nothing to load into, so bind returns.
                if (imageView == null) {
                    return;
                }
                final String preview = baseBrief.getPreview();
                boolean empty;
                if (preview == null || preview.length() == 0) {
                    empty = true;
                }
                else {
                    empty = false;
                }
                // A preview of "none" is handled the same as a null or empty one.
                if (!empty && !Intrinsics.areEqual(preview, "none")) {
                    final Context context = imageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP. The 5 sp radius is turned into pixels
                    // and truncated; for example, a scaled density of 3 gives 15 px corners.
                    Glide.with(imageView).load(preview).transform(new CenterCrop(), new RoundedCorners((int)TypedValue.applyDimension(2, (float)5, context.getResources().getDisplayMetrics()))).into(imageView);
                }
                else {
                    final RequestManager requestManager = Glide.with(imageView);
                    Objects.requireNonNull(requestManager);
                    // Clearing cancels any pending Glide load for this reused view, so an older
                    // request cannot overwrite the placeholder later.
                    requestManager.clear(imageView);
                    imageView.setImageResource(R.drawable.img_none);
                }
            }
        }
    }
}
