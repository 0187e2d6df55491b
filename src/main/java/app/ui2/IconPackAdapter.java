/*
 * Shows AdItem rows in a RecyclerView, each row with a target icon and add, edit and install
 * controls for an app package. The adapter makes an IconPackViewHolder for each row, giving it the
 * activity and the adapter's click listener. The holder's bindViews builds an ItemIconPackBinding
 * from the view that LayoutViewHolder.createView inflated. bind then looks up the item's package
 * through PackageManager. If the package is installed, the row shows that app's icon, stores its
 * label on the item and wires the install controls with the label. Otherwise showAddPrompt puts
 * the row into its add state.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import apps.AdPreloader.AdItem;
import databinding.ItemIconPackBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row clicks are turned off in onBindViewHolder, so only the holder's own controls react to taps.
 */
public final class IconPackAdapter extends BaseListAdapter<AdItem> {

    public final Activity activity;

    public IconPackAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ItemBinder<AdItem> createHolder(int viewType) {
        // viewType is ignored, so every row uses the same holder kind, built with the adapter's
        // current listener.
        return new IconPackAdapter.IconPackViewHolder(activity, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        final var view = holder.itemView;
        // Runs after the base binding, so any listener set on the row's root view is removed and
        // taps on the row itself do nothing.
        view.setOnClickListener(null);
    }

    /**
     * Holds a binding that stays null until bindViews succeeds. Every view update in bind and
     * showAddPrompt checks it, so they do nothing if it is null.
     */
    public static final class IconPackViewHolder extends LayoutViewHolder {
        public final Activity activity;
        public BaseListAdapter.OnItemClickListener listener;
        /**
         * Set on each bind to the row's current data. Later writes the app label into it.
         */
        public AdItem item;
        public ItemIconPackBinding binding;

        public IconPackViewHolder(Activity activity, BaseListAdapter.OnItemClickListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void bindViews() {
            // If itemView is null, the method returns quietly and binding stays null. The six
            // children are looked up in a fixed order, and the first missing one stops the lookup.
            final View view = this.itemView;
            if (view != null) {
                // id of the first view that could not be found, reported in the exception below
                int id = R.id.add;
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.add);
                if (imageView != null) {
                    id = R.id.arrow;
                    final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.arrow);
                    if (imageView2 != null) {
                        id = R.id.edit;
                        final ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, R.id.edit);
                        if (imageView3 != null) {
                            id = R.id.install;
                            final ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(view, R.id.install);
                            if (imageView4 != null) {
                                id = R.id.target;
                                final ImageView imageView5 = (ImageView)ViewBindings.findChildViewById(view, R.id.target);
                                if (imageView5 != null) {
                                    id = R.id.tv_install;
                                    final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_install);
                                    if (textView != null) {
                                        // The layout root must be a ConstraintLayout for this cast
                                        // to work.
                                        this.binding = new ItemIconPackBinding((ConstraintLayout)view, imageView, imageView2, imageView3, imageView4, imageView5, textView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Only reached when a lookup failed, so id names the view that was missing.
                final String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_icon_pack;
        }

        @Override
        public void bind(Object data, int position) {
            // The cast runs before the null check. Data of another type throws ClassCastException,
            // and null passes the cast but is rejected by the check.
            final AdItem adItem = (AdItem)data;
            Intrinsics.checkNotNullParameter(adItem, "data");
            this.item = adItem;
            final ItemIconPackBinding binding = this.binding;
            if (binding != null) {
                final ImageView imageView = binding.target;
                if (imageView != null) {
                    // The target image always shows the item's bundled icon resource, whatever
                    // happens with the package lookup.
                    imageView.setImageResource(adItem.iconRes);
                }
            }
            final ItemIconPackBinding binding2 = this.binding;
            if (binding2 != null) {
                final ImageView imageView2 = binding2.add;
                if (imageView2 != null) {
                    Object value = adItem.packageName;
                    int flag = 1;
                    boolean noPackage;
                    // A null or empty packageName skips the package lookup and goes straight to
                    // showAddPrompt.
                    if (value != null && ((String)value).length() != 0) {
                        noPackage = false;
                    }
                    else {
                        noPackage = true;
                    }
                    if (!noPackage) {
                        final Context context = imageView2.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "it.context");
                        value = adItem.packageName;
                        Intrinsics.checkNotNullParameter(value, "pkgName");
                        int emptyName;
                        // The outer check has already ruled out an empty name, so emptyName is 0
                        // and the lookup below always runs.
                        if (((String)value).length() == 0) {
                            emptyName = flag;
                        }
                        else {
                            emptyName = 0;
                        }
                        final kotlin.Pair<String, Drawable> noAppInfo = null;
                        kotlin.Pair<String, Drawable> appInfo = noAppInfo;
                        if (emptyName == 0) {
                            appInfo = noAppInfo;
                            try {
                                // getApplicationInfo throws if the package is not installed. For
                                // example, an uninstalled name goes to the catch, leaves appInfo
                                // null and ends in showAddPrompt.
                                final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo((String)value, 0);
                                Intrinsics.checkNotNullExpressionValue(applicationInfo, "context.packageManager.g\u2026plicationInfo(pkgName, 0)");
                                value = applicationInfo.loadIcon(context.getPackageManager());
                                // The pair holds the app's display label first and its launcher
                                // icon second.
                                appInfo = new kotlin.Pair(applicationInfo.loadLabel(context.getPackageManager()).toString(), value);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                appInfo = null;
                            }
                        }
                        if (appInfo != null) {
                            final String s = (String)appInfo.getFirst();
                            final Drawable drawable = (Drawable)appInfo.getSecond();
                            // item was set at the start of bind, so this check passes and the
                            // label is written onto the shared AdItem.
                            if (this.item != null) {
                                Intrinsics.checkNotNullParameter(s, "<set-?>");
                                this.item.label = s;
                            }
                            final ItemIconPackBinding binding3 = this.binding;
                            if (binding3 != null) {
                                final ImageView imageView3 = binding3.add;
                                if (imageView3 != null) {
                                    imageView3.setImageDrawable(drawable);
                                }
                            }
                            Object binding4 = this.binding;
                            if (binding4 != null) {
                                binding4 = ((ItemIconPackBinding)binding4).edit;
                            }
                            // Recycled rows can come from the add state, where edit is GONE, so
                            // the installed branch must make it visible again.
                            if (binding4 != null) {
                                ((ImageView)binding4).setVisibility(View.VISIBLE);
                            }
                            // One listener, holding this holder and the app label, is shared by
                            // the install icon and its text so both do the same thing.
                            binding4 = new ThemeInstallClickListener(this, s);
                            final ItemIconPackBinding binding5 = this.binding;
                            if (binding5 != null) {
                                final ImageView imageView4 = binding5.install;
                                if (imageView4 != null) {
                                    imageView4.setOnClickListener((View.OnClickListener)binding4);
                                }
                            }
                            final ItemIconPackBinding binding6 = this.binding;
                            if (binding6 != null) {
                                final TextView textView = binding6.tvInstall;
                                if (textView != null) {
                                    textView.setOnClickListener((View.OnClickListener)binding4);
                                }
                            }
                        }
                        else {
                            // A package that could not be found is shown the same way as one that
                            // was never set.
                            this.showAddPrompt();
                        }
                    }
                    else {
                        this.showAddPrompt();
                    }
                }
            }
            // The add and edit listeners are set in every case, so they work in both states. Each
            // captures the position given at bind time.
            final ItemIconPackBinding binding7 = this.binding;
            if (binding7 != null) {
                final ImageView imageView5 = binding7.add;
                if (imageView5 != null) {
                    imageView5.setOnClickListener((View.OnClickListener)new ThemeAddClickListener(this, position));
                }
            }
            final ItemIconPackBinding binding8 = this.binding;
            if (binding8 != null) {
                final ImageView imageView6 = binding8.edit;
                if (imageView6 != null) {
                    imageView6.setOnClickListener((View.OnClickListener)new ThemeEditClickListener(this, position));
                }
            }
        }

        /**
         * Puts the row into its add state with a plus icon, edit hidden and install taps sent to a
         * shared listener. This undoes what the installed branch sets, so a reused row does not
         * keep the old app's icon or install action.
         */
        public final void showAddPrompt() {
            final ItemIconPackBinding binding = this.binding;
            if (binding != null) {
                final ImageView imageView = binding.add;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_add);
                }
            }
            final ItemIconPackBinding binding2 = this.binding;
            Object editView;
            if (binding2 != null) {
                editView = binding2.edit;
            }
            else {
                editView = null;
            }
            // GONE takes the edit icon out of the layout, so no space is left for it.
            if (editView != null) {
                ((ImageView)editView).setVisibility(View.GONE);
            }
            // The same singleton handles taps on every row in the add state, because it holds no
            // row-specific data.
            final ShowNeedTargetClickListener showNeedTarget = ShowNeedTargetClickListener.INSTANCE;
            final ItemIconPackBinding binding3 = this.binding;
            if (binding3 != null) {
                final ImageView imageView2 = binding3.install;
                if (imageView2 != null) {
                    imageView2.setOnClickListener(showNeedTarget);
                }
            }
            final ItemIconPackBinding binding4 = this.binding;
            if (binding4 != null) {
                final TextView textView = binding4.tvInstall;
                if (textView != null) {
                    textView.setOnClickListener(showNeedTarget);
                }
            }
        }
    }
}
