package app.ui;

import android.view.View;

import androidx.lifecycle.j0_2;

import adapters.AppPickerAdapter;
import analytics.Analytics;
import apps.AdPreloader;
import apps.LoadAppsTask;
import checks.Checks;
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;
import coroutines.CoroutineDispatchers;
import coroutines.MainScopeHolder;
import databinding.ActivitySetThemeBinding;

import java.util.Collection;

/**
 * Opens the app picker for the tapped shortcut slot, loading installed apps in the background if
 * none are cached.
 */
public final class AppPickerItemClickListener implements AppPickerAdapter.OnItemClickListener {
    public final SetThemeActivity activity;

    public AppPickerItemClickListener(SetThemeActivity setThemeActivity) {
        this.activity = setThemeActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        SetThemeActivity setThemeActivity = this.activity;
        int i2 = SetThemeActivity.REQUEST_CODE;
        setThemeActivity.getClass();
        Analytics.logEvent("ThemeInstall_App_Picker_show", null, 2);
        AdPreloader.AdItem item = setThemeActivity.getShortcutAdapter().items.get(i);
        // The selection listener stores this slot's item and position, so a later pick updates the
        // right shortcut.
        setThemeActivity.getAppPickerAdapter().listener = new AppSelectListener(setThemeActivity, item, i);
        ActivitySetThemeBinding binding = setThemeActivity.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        View view2 = binding.appListError;
        Checks.checkExpressionNotNull(view2, "binding.appListError");
        Collection collection = setThemeActivity.apps;
        // The error view shows while the app list is null or empty, including while a first load
        // is still running.
        view2.setVisibility(collection == null || collection.isEmpty() ? 0 : 8);
        Collection collection2 = setThemeActivity.apps;
        if (collection2 == null || collection2.isEmpty()) {
            AdPreloader preloader = AdPreloader.instance;
            if (preloader == null) {
                // Created lazily and kept in the static field, so later taps reuse one preloader.
                preloader = new AdPreloader();
                AdPreloader.instance = preloader;
            }
            j0_2.c(MainScopeHolder.instance, CoroutineDispatchers.background, 0, new LoadAppsTask(preloader, setThemeActivity, null), 2, null);
        }
        // Passes the current list, which may still be null or empty; the background task fills it
        // later.
        setThemeActivity.getAppPickerAdapter().setApps(setThemeActivity.apps);
        ActivitySetThemeBinding binding2 = setThemeActivity.binding;
        if (binding2 != null) {
            View view3 = binding2.appPicker;
            Checks.checkExpressionNotNull(view3, "binding.appPicker");
            view3.setVisibility(0);
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }
}
