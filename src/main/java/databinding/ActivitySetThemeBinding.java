/*
 * Holds typed references to the views of the set-theme layout, so callers reach them without
 * looking ids up. inflate inflates the layout with no parent and passes the result to bind. bind
 * finds each required child by id, throws on the first one it cannot find, and otherwise builds
 * the binding around the root cast to FrameLayout. SetThemeActivity calls inflate, hands the root
 * to setContentView, and then uses the fields to fill both lists and wire the buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

/**
 * View binding of layout activity_set_theme.
 */
public final class ActivitySetThemeBinding implements ViewBinding {
    /**
     * Root of the layout, the view that SetThemeActivity passes to setContentView.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView close;
    @NonNull
    public final RecyclerView rvShortcuts;
    @NonNull
    public final Button installButton;
    /**
     * Container of the app picker; SetThemeActivity.closePicker hides it by setting it to GONE.
     */
    @NonNull
    public final LinearLayout appPicker;
    @NonNull
    public final ImageView pickerClose;
    @NonNull
    public final RecyclerView rvApps;
    @NonNull
    public final LinearLayout appListError;
    @NonNull
    public final Button retry;

    /**
     * Each view is stored once in a final field; bind calls this only after checking that none of
     * them is null.
     */
    public ActivitySetThemeBinding(@NonNull FrameLayout root, @NonNull ImageView close, @NonNull RecyclerView rvShortcuts, @NonNull Button installButton, @NonNull LinearLayout appPicker, @NonNull ImageView pickerClose, @NonNull RecyclerView rvApps, @NonNull LinearLayout appListError, @NonNull Button retry) {
        this.root = root;
        this.close = close;
        this.rvShortcuts = rvShortcuts;
        this.installButton = installButton;
        this.appPicker = appPicker;
        this.pickerClose = pickerClose;
        this.rvApps = rvApps;
        this.appListError = appListError;
        this.retry = retry;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySetThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater makes no layout parameters for the root; the caller
        // attaches the view later.
        return bind(inflater.inflate(R.layout.activity_set_theme, null, false));
    }

    @NonNull
    public static ActivitySetThemeBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants for the id and returns null when none
        // has it.
        ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
        RecyclerView rvShortcuts = ViewBindings.findChildViewById(rootView, R.id.rv_shortcuts);
        Button installButton = ViewBindings.findChildViewById(rootView, R.id.install_button);
        LinearLayout appPicker = ViewBindings.findChildViewById(rootView, R.id.app_picker);
        ImageView pickerClose = ViewBindings.findChildViewById(rootView, R.id.picker_close);
        RecyclerView rvApps = ViewBindings.findChildViewById(rootView, R.id.rv_apps);
        LinearLayout appListError = ViewBindings.findChildViewById(rootView, R.id.app_list_error);
        Button retry = ViewBindings.findChildViewById(rootView, R.id.retry);
        // All eight children are required, and one absent view is enough to stop the binding.
        if (close == null || rvShortcuts == null || installButton == null || appPicker == null || pickerClose == null || rvApps == null || appListError == null || retry == null) {
            // The chain tests the views in field order, so if both rvApps and retry are absent,
            // the message names rv_apps.
            int missingId = close == null ? R.id.close : rvShortcuts == null ? R.id.rv_shortcuts : installButton == null ? R.id.install_button : appPicker == null ? R.id.app_picker : pickerClose == null ? R.id.picker_close : rvApps == null ? R.id.rv_apps : appListError == null ? R.id.app_list_error : R.id.retry;
            // getResourceName turns the numeric id into its full resource name for the message;
            // inflate fails the same way, since it goes through bind.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // The root is cast to FrameLayout, so a layout with another root type throws
        // ClassCastException here.
        return new ActivitySetThemeBinding((FrameLayout) rootView, close, rvShortcuts, installButton, appPicker, pickerClose, rvApps, appListError, retry);
    }
}
