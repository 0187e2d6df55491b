/*
 * Handles a tap on a shortcut slot in SetThemeActivity by opening the app picker for that slot. It
 * logs the event and gives the picker adapter a fresh AppSelectListener, so the next pick is
 * written into the tapped AdItem. When the app list is null or empty, it shows an error view and
 * starts a background load. It then fills the picker with the current list and makes the picker
 * visible.
 */
package app.ui;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import analytics.Analytics;
import apps.AdPreloader;
import apps.LoadAppsTask;
import kotlin.jvm.internal.Intrinsics;
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import databinding.ActivitySetThemeBinding;

import java.util.Collection;

public final class AppPickerItemClickListener implements app.ui2.BaseListAdapter.OnItemClickListener {
    public final SetThemeActivity activity;

    public AppPickerItemClickListener(SetThemeActivity setThemeActivity) {
        this.activity = setThemeActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        SetThemeActivity setThemeActivity = this.activity;
        setThemeActivity.getClass();
        Analytics.logEvent("ThemeInstall_App_Picker_show");
        AdPreloader.AdItem item = setThemeActivity.getShortcutAdapter().items.get(i);
        // This replaces any earlier listener, so only the most recently tapped slot receives the
        // chosen app.
        setThemeActivity.getAppPickerAdapter().listener = new AppSelectListener(setThemeActivity, item, i);
        ActivitySetThemeBinding binding = setThemeActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = binding.appListError;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.appListError");
        Collection collection = setThemeActivity.apps;
        // 0 is View.VISIBLE and 8 is View.GONE. The error view shows only while apps is null or
        // empty.
        view2.setVisibility(collection == null || collection.isEmpty() ? 0 : 8);
        Collection collection2 = setThemeActivity.apps;
        if (collection2 == null || collection2.isEmpty()) {
            // The shared AdPreloader is created lazily on first use and stored back into the
            // static field.
            AdPreloader preloader = AdPreloader.instance;
            if (preloader == null) {
                preloader = new AdPreloader();
                AdPreloader.instance = preloader;
            }
            // The load runs on the IO dispatcher in GlobalScope, so it is not tied to the
            // activity's lifetime and does not block this click.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadAppsTask(preloader, setThemeActivity, null));
        }
        // The load above runs asynchronously, so this passes apps as it is right now, which may
        // still be null or empty.
        setThemeActivity.getAppPickerAdapter().setItems(setThemeActivity.apps);
        ActivitySetThemeBinding binding2 = setThemeActivity.binding;
        if (binding2 != null) {
            View view3 = binding2.appPicker;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.appPicker");
            view3.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
