package apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Repository of the theme's icon slots (read from resources at start-up) and of the installed
 * apps a slot can point at.
 */
public final class AdPreloader {
    public static AdPreloader instance;

    /** Icon slots of the theme, loaded once by preloadImages. */
    public final List<AdItem> slots = new ArrayList<>();

    public static AdPreloader getInstance() {
        synchronized (AdPreloader.class) {
            if (instance == null) {
                instance = new AdPreloader();
            }
            return instance;
        }
    }

    /**
     * Loads the icon slots and their themed icons from the bundled resources, once.
     */
    public void preloadImages(Context context) {
        synchronized (slots) {
            // A non-empty list means the slots are already loaded. With empty arrays the load
            // repeats on each call.
            if (!slots.isEmpty()) {
                return;
            }
            Resources res = context.getResources();
            String[] ids = res.getStringArray(R.array.icon_slot_ids);
            String[] types = res.getStringArray(R.array.icon_slot_types);
            TypedArray icons = res.obtainTypedArray(R.array.icon_slot_icons);
            // The three arrays are matched by index, so types needs at least as many entries as
            // ids. An icon entry without a resource gives iconRes 0.
            for (int i = 0; i < ids.length; i++) {
                AdItem item = new AdItem();
                item.id = ids[i];
                item.type = types[i];
                item.iconRes = icons.getResourceId(i, 0);
                slots.add(item);
            }
            // A TypedArray must be recycled after use.
            icons.recycle();
        }
    }

    public AdItem findSlot(String id) {
        synchronized (slots) {
            for (AdItem item : slots) {
                // Returns null when no slot has this id or preloadImages has not run yet.
                if (item.id.equals(id)) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Lists the apps that have a launcher entry, sorted by label.
     */
    public List<AppInfo> loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> apps = new ArrayList<>();
        // There is one entry per launcher activity, so an app with several of them appears more
        // than once.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            AppInfo app = new AppInfo();
            app.packageName = info.activityInfo.packageName;
            app.label = info.loadLabel(pm).toString();
            apps.add(app);
        }
        // The sort ignores case: "camera" sorts before "Clock".
        Collections.sort(apps, (a, b) -> a.label.compareToIgnoreCase(b.label));
        return apps;
    }

    /** An installed app the user can pick for a slot. */
    public static final class AppInfo {
        public String label;
        public String packageName;
    }

    /** One icon slot: its themed icon and the app picked for it. */
    public static final class AdItem {
        public String id;
        /** Kind of app the slot stands for, such as "Camera". */
        public String type;
        public int iconRes;
        public String packageName;
        public String label;
    }
}
