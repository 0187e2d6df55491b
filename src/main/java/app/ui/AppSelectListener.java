/*
 * Completes an app pick. It copies the chosen app's label and package name into the shortcut
 * AdItem captured when the picker opened. It then closes the picker and redraws only that shortcut
 * row.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import apps.AdPreloader;
import kotlin.jvm.internal.Intrinsics;
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;

public final class AppSelectListener implements app.ui2.BaseListAdapter.OnItemClickListener {
    public final SetThemeActivity activity;
    public final AdPreloader.AdItem item;
    /**
     * This is the row of the AdItem in the shortcut adapter. It is not the same as the index
     * passed to onItemClick, which points into the app list.
     */
    public final int position;

    public AppSelectListener(SetThemeActivity setThemeActivity, AdPreloader.AdItem adItem, int i) {
        this.activity = setThemeActivity;
        this.item = adItem;
        this.position = i;
    }

    @Override
    public void onItemClick(View view, int i) {
        Analytics.logEvent("ThemeInstall_App_Picker_onClick");
        SetThemeActivity setThemeActivity = this.activity;
        // Here i indexes the app picker's list, not the shortcut list.
        AdPreloader.AppInfo entryApp = setThemeActivity.getAppPickerAdapter().items.get(i);
        AdPreloader.AdItem adItem = this.item;
        String name = entryApp.label;
        adItem.getClass();
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        adItem.label = name;
        AdPreloader.AdItem adItem2 = this.item;
        String pkg = entryApp.packageName;
        adItem2.getClass();
        Intrinsics.checkNotNullParameter(pkg, "<set-?>");
        adItem2.packageName = pkg;
        this.activity.closePicker();
        RecyclerView.Adapter<?> adapter = this.activity.getShortcutAdapter();
        int position = this.position;
        // A count of 1 rebinds just the edited row. For example, position 3 refreshes row 3 alone.
        adapter.notifyItemRangeChanged(position, 1);
    }
}
