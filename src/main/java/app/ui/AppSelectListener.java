package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.AppPickerAdapter;
import analytics.Analytics;
import apps.AdPreloader;
import checks.Checks;
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;

/**
 * Copies the picked app onto the shortcut item, then refreshes that single row.
 */
public final class AppSelectListener implements AppPickerAdapter.OnItemClickListener {
    public final SetThemeActivity activity;
    public final AdPreloader.AdItem item;
    public final int position;

    public AppSelectListener(SetThemeActivity setThemeActivity, AdPreloader.AdItem adItem, int i) {
        this.activity = setThemeActivity;
        this.item = adItem;
        this.position = i;
    }

    @Override
    public void onItemClick(View view, int i) {
        Analytics.logEvent("ThemeInstall_App_Picker_onClick", null, 2);
        SetThemeActivity setThemeActivity = this.activity;
        int i2 = SetThemeActivity.REQUEST_CODE;
        AdPreloader.AppEntry entryApp = setThemeActivity.getAppPickerAdapter().apps.get(i);
        AdPreloader.AdItem adItem = this.item;
        String name = entryApp.label;
        adItem.getClass();
        Checks.checkParameterNotNull(name, "<set-?>");
        adItem.label = name;
        AdPreloader.AdItem adItem2 = this.item;
        String pkg = entryApp.packageName;
        adItem2.getClass();
        // Only null-checked; the package name is never stored on the item here.
        Checks.checkParameterNotNull(pkg, "<set-?>");
        this.activity.closePicker();
        RecyclerView.e_2 adapter = this.activity.getShortcutAdapter();
        int position = this.position;
        // Notifies a change for one item at the saved position, not the picker position.
        adapter.a.c(position, 1);
    }
}
