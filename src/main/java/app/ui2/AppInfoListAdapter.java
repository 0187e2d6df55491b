/*
 * Shows a list of AdPreloader.AppInfo entries, each row displaying the icon and label of an
 * installed package. createHolder gives BaseListAdapter a fresh AppInfoViewHolder. BaseViewHolder
 * then runs bindViews once to cache the icon and name views in an ItemAppInfoBinding. Each bind
 * call looks up the item's packageName through the PackageManager. A row whose package name is
 * null, empty or not installed is left exactly as it was, so a recycled row keeps the icon and
 * label it showed before.
 */
package app.ui2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import apps.AdPreloader;
import databinding.ItemAppInfoBinding;
import androidx.core.util.Pair;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppInfoListAdapter extends BaseListAdapter<AdPreloader.AppInfo> {
    @NotNull
    @Override
    public ItemBinder<AdPreloader.AppInfo> createHolder(int viewType) {
        // Every view type gets the same holder, so the adapter renders a single row layout.
        return new AppInfoViewHolder();
    }

    public static final class AppInfoViewHolder extends LayoutViewHolder {
        /**
         * Stays null if itemView was null when bindViews ran, and bind then does nothing.
         */
        public ItemAppInfoBinding binding;

        @Override
        public void bindViews() {
            if (itemView != null) {
                View rootView = itemView;
                // id tracks the view being looked up, so the exception below names whichever
                // required child was missing: the icon is checked first, then the name.
                int id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                if (icon != null) {
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                    if (name != null) {
                        // The row layout's root must be a ConstraintLayout, otherwise this cast
                        // throws.
                        binding = new ItemAppInfoBinding((ConstraintLayout) rootView, icon, name);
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
            AdPreloader.AppInfo data = (AdPreloader.AppInfo) o;
            Intrinsics.checkNotNullParameter(data, "data");
            if (binding != null) {
                ItemAppInfoBinding viewBinding = binding;
                ImageView iconView = (ImageView) viewBinding.icon;
                if (iconView != null) {
                    ImageView it = iconView;
                    boolean packageEmpty;

                    // A null or empty package name skips the lookup and leaves the row untouched.
                    if (!(data.packageName != null && data.packageName.length() != 0)) {
                        packageEmpty = true;
                    } else {
                        packageEmpty = false;
                    }

                    if (!packageEmpty) {
                        Context context = it.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "it.context");
                        String pkgName = data.packageName;
                        Pair pair = null;
                        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
                        boolean pkgNameEmpty;

                        if (!(pkgName.length() != 0)) {
                            pkgNameEmpty = true;
                        } else {
                            pkgNameEmpty = false;
                        }

                        if (!pkgNameEmpty) {
                            try {
                                // getApplicationInfo throws when the package is not installed. The
                                // catch turns that, or any other failure, into a null pair, which
                                // leaves the row unchanged.
                                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);
                                Intrinsics.checkNotNullExpressionValue(appInfo, "context.packageManager.g…plicationInfo(pkgName, 0)");
                                Drawable icon = appInfo.loadIcon(context.getPackageManager());
                                String name = appInfo.loadLabel(context.getPackageManager()).toString();
                                // first holds the label and second the icon, which is how the
                                // block below reads them.
                                Pair loaded = new Pair(name, icon);
                                pair = loaded;
                            } catch (Exception e) {
                                e.printStackTrace();
                                pair = null;
                            }
                        }

                        // The icon is set even if the name view is missing. The label is set only
                        // when the binding still holds a name view.
                        if (pair != null) {
                            Drawable drawable = (Drawable) pair.second;
                            it.setImageDrawable(drawable);
                            TextView nameView = null;
                            ItemAppInfoBinding nameBinding = this.binding;
                            if (nameBinding != null) {
                                nameView = (TextView) nameBinding.name;
                            }

                            if (nameView != null) {
                                nameView.setText((CharSequence) pair.first);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public int getLayoutId() {
            // Layout inflated for each row; its root type and its icon and name children are what
            // bindViews expects.
            return R.layout.item_app_info;
        }
    }
}
