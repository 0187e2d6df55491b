/*
 * Checks whether the app may place home-screen shortcuts on devices from three specific
 * manufacturers, opens the matching permission screen, and holds small static array and reference
 * helpers. hasShortcutPermission and openPermissionSettings each pick a branch by comparing
 * Build.MANUFACTURER to a fixed name, ignoring case. The check reads either an app-ops mode
 * through reflection, a launcher content provider, or a secure setting, and it leans to true when
 * data is missing. openPermissionSettings walks a per-manufacturer chain of explicit activities
 * and falls back when one does not resolve. resolveValue satisfies ValueResolver by delegating to
 * AppSettings.
 */
package app.shortcuts;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import kotlin.io.CloseableKt;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import kotlin.text.StringsKt;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import settings.AppSettings;

import androidx.core.util.Pair;

import resolvers.ResolverRegistry;
import resolvers.ResolverSource;
import resolvers.ValueResolver;

import kotlin.jvm.internal.Intrinsics;

public class ShortcutPermissionHelper implements ValueResolver {
    /**
     * Both arrays hold the same single attribute id but are separate array objects, so writing
     * into one leaves the other unchanged.
     */
    public static final int[] nameAttrs = {16842755};
    public static final int[] nameAttrsAlt = {16842755};
    public static final int[] defaultNavHostAttrs = {R.attr.defaultNavHost};
    /**
     * Zero-length shared arrays let callers express "no elements" without allocating a new array
     * each time.
     */
    public static final int[] emptyIntArray = new int[0];
    public static final long[] emptyLongArray = new long[0];
    public static final Object[] emptyObjectArray = new Object[0];
    /**
     * Shared instance for use as a ValueResolver; the static helpers below do not need it.
     */
    public static final ShortcutPermissionHelper INSTANCE = new ShortcutPermissionHelper();

    @Override
    public Object resolveValue() {
        ResolverSource resolverSource = ResolverRegistry.SOURCE;
        // Each call fetches the resolver from AppSettings and returns its value(); nothing is
        // cached in this class.
        return AppSettings.INSTANCE.resolver().value();
    }

    /**
     * Returns false only when a branch positively reads a denied state; unmatched manufacturers,
     * API levels below 26 and most lookup failures give true.
     */
    public static final boolean hasShortcutPermission(Context context) {
        String MANUFACTURER = Build.MANUFACTURER;
        // The third argument true makes the comparison ignore case.
        if (StringsKt.equals(MANUFACTURER, "Xiaomi", true)) {
            if (StringsKt.equals(MANUFACTURER, "Xiaomi", true) && Build.VERSION.SDK_INT >= 26) {
                try {
                    Object systemService = context.getSystemService("appops");
                    // A service that is not an AppOpsManager becomes null, so the reflective
                    // invoke below throws NullPointerException and the catch returns true.
                    AppOpsManager appOpsManager = systemService instanceof AppOpsManager ? (AppOpsManager) systemService : null;
                    // checkOpNoThrow(int, int, String) is not public API, so it is called reflectively
                    Method method = Class.forName(AppOpsManager.class.getName()).getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                    // The op code is passed as given, together with this process's uid and the
                    // app's package name.
                    Object result = method.invoke(appOpsManager, 10017, Process.myUid(), context.getPackageName());
                    Integer mode = null;
                    if (result instanceof Integer) {
                        mode = (Integer) result;
                    }
                    // Mode 0 is AppOpsManager.MODE_ALLOWED; any other integer, and any non-Integer
                    // result, gives false.
                    if (mode != null) {
                        return mode.intValue() == 0;
                    }
                    return false;
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    return true;
                }
            }
        }
        if (StringsKt.equals(MANUFACTURER, "vivo", true)) {
            if (StringsKt.equals(MANUFACTURER, "vivo", true) && Build.VERSION.SDK_INT >= 26) {
                try {
                    String packageName2 = context.getPackageName();
                    Pair<String, Drawable> pair = null;
                    // The app's label is the key for matching launcher rows; a failed package
                    // lookup leaves pair null and the method returns true.
                    if (packageName2.length() != 0) {
                        try {
                            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName2, 0);
                            Drawable loadIcon = applicationInfo.loadIcon(context.getPackageManager());
                            String label = applicationInfo.loadLabel(context.getPackageManager()).toString();
                            pair = new Pair<>(label, loadIcon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String appLabel = pair != null ? pair.first : null;
                    if (appLabel == null || appLabel.length() == 0) {
                        return true;
                    }
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver == null) {
                        return true;
                    }
                    // Queries every row and column of the launcher's favorites table.
                    Cursor cursor = contentResolver.query(Uri.parse("content://com.bbk.launcher2.settings/favorites"), null, null, null, null);
                    if (cursor == null) {
                        return true;
                    }
                    boolean permissionGranted = true;
                    try {
                        // Stops at the first row whose title equals the label; if no row matches,
                        // the result stays true. Example: a matching row with shortcutPermission
                        // 16 gives true, with 0 gives false.
                        while (cursor.moveToNext()) {
                            int columnIndex = cursor.getColumnIndex("title");
                            if (columnIndex < 0 || !Intrinsics.areEqual(cursor.getString(columnIndex), appLabel)) {
                                continue;
                            }
                            int permissionIndex = cursor.getColumnIndex("shortcutPermission");
                            // Without a permission column the app stays counted as granted.
                            if (permissionIndex < 0) {
                                break;
                            }
                            // Only the value 16 counts as granted
                            permissionGranted = cursor.getInt(permissionIndex) == 16;
                            break;
                        }
                    } catch (Throwable th) {
                        // closeFinally closes the cursor and attaches any close failure as
                        // suppressed; the rethrow reaches the outer catch, which returns true.
                        CloseableKt.closeFinally(cursor, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(cursor, null);
                    return permissionGranted;
                } catch (Throwable th4) {
                    th4.printStackTrace();
                    return true;
                }
            }
        }
        if (StringsKt.equals(MANUFACTURER, "oppo", true)) {
            if (StringsKt.equals(MANUFACTURER, "oppo", true) && Build.VERSION.SDK_INT >= 26) {
                try {
                    ContentResolver contentResolver2 = context.getContentResolver();
                    if (contentResolver2 == null) {
                        return true;
                    }
                    // The setting is read only as a presence check; when it is absent or empty the
                    // app counts as granted before the content query runs.
                    String permissionSettings = Settings.Secure.getString(contentResolver2, "launcher_shortcut_permission_settings");
                    if (permissionSettings == null || permissionSettings.length() == 0) {
                        return true;
                    }
                    Cursor cursor2 = contentResolver2.query(Uri.parse("content://settings/secure/launcher_shortcut_permission_settings"), null, null, null, null);
                    if (cursor2 == null) {
                        return true;
                    }
                    boolean permissionGranted2 = true;
                    try {
                        while (cursor2.moveToNext()) {
                            int columnIndex2 = cursor2.getColumnIndex("value");
                            if (columnIndex2 < 0) {
                                continue;
                            }
                            String string = cursor2.getString(columnIndex2);
                            if (string != null && string.length() != 0) {
                                // The value is searched for "<package>, 1" before "<package>, 0",
                                // so a string holding both entries yields true. Example: a value
                                // containing "<package>, 0" alone gives false.
                                if (StringsKt.contains(string, context.getPackageName() + ", 1", false)) {
                                    break;
                                }
                                if (StringsKt.contains(string, context.getPackageName() + ", 0", false)) {
                                    permissionGranted2 = false;
                                    break;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(cursor2, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(cursor2, null);
                    return permissionGranted2;
                } catch (Throwable th5) {
                    th5.printStackTrace();
                    return true;
                }
            }
        }
        // Reached for all other manufacturers and for API levels below 26.
        return true;
    }

    /**
     * For unmatched manufacturers this method does nothing.
     */
    public static final void openPermissionSettings(Context context) {
        String MANUFACTURER = Build.MANUFACTURER;
        if (StringsKt.equals(MANUFACTURER, "Xiaomi", true)) {
            if (StringsKt.equals(MANUFACTURER, "Xiaomi", true)) {
                try {
                    // First tries one editor activity, then a second class with the same action
                    // and extra, and finally the standard app details screen for this package; an
                    // exception from that last launch is not caught and reaches the caller.
                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", context.getPackageName());
                    context.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent2 = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent2.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        intent2.putExtra("extra_pkgname", context.getPackageName());
                        context.startActivity(intent2);
                    } catch (Exception e2) {
                        Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
                        intent3.setData(fromParts);
                        context.startActivity(intent3);
                    }
                }
            }
        } else {
            if (StringsKt.equals(MANUFACTURER, "vivo", true)) {
                if (StringsKt.equals(MANUFACTURER, "vivo", true)) {
                    try {
                        // Starts with the launcher's own screen; each later component is tried
                        // only when the one before it does not resolve.
                        Intent intent4 = new Intent();
                        intent4.putExtra("packageName", context.getPackageName());
                        intent4.setComponent(new ComponentName("com.bbk.launcher2", "com.bbk.launcher2.installshortcut.PurviewActivity"));
                        boolean launcherResolvable;
                        try {
                            // MATCH_DEFAULT_ONLY is the same matching
                            // startActivity uses, so a positive result means the launch should
                            // resolve.
                            launcherResolvable = context.getPackageManager().queryIntentActivities(intent4, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
                        } catch (Throwable e) {
                            e.printStackTrace();
                            launcherResolvable = false;
                        }
                        if (!launcherResolvable) {
                            intent4.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
                        }
                        boolean currentResolvable = false;
                        try {
                            // This check tests whichever component is now set, so the third target
                            // is used only when both earlier ones fail to resolve; the intent is
                            // launched regardless and launch errors are printed and swallowed.
                            currentResolvable = context.getPackageManager().queryIntentActivities(intent4, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        if (!currentResolvable) {
                            intent4.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity"));
                        }
                        context.startActivity(intent4);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } else {
                if (StringsKt.equals(MANUFACTURER, "oppo", true)) {
                    if (StringsKt.equals(MANUFACTURER, "oppo", true)) {
                        try {
                            // Only one fallback here, with no second resolve check, so the
                            // fallback is launched even if it does not resolve; launch errors are
                            // printed and swallowed.
                            Intent intent5 = new Intent();
                            intent5.putExtra("packageName", context.getPackageName());
                            intent5.setClassName("com.oppo.launcher", "com.oppo.launcher.shortcut.ShortcutSettingsActivity");
                            boolean launcherResolvable;
                            try {
                                launcherResolvable = context.getPackageManager().queryIntentActivities(intent5, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
                            } catch (Throwable e) {
                                e.printStackTrace();
                                launcherResolvable = false;
                            }
                            if (!launcherResolvable) {
                                intent5.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity"));
                            }
                            context.startActivity(intent5);
                        } catch (Throwable th2) {
                            th2.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    // Returns the index of value, or the bitwise complement of its insertion point
    public static int binarySearchInts(int[] array, int size, int value) {
        // Only the first size elements are searched and they must be in ascending order. Example:
        // {2, 5, 9}, size 3, value 6: mid 1 sets lo to 2, mid 2 sets hi to 1, so it returns ~2 =
        // -3; size 0 returns -1.
        int hi = size - 1;
        int lo = 0;
        while (lo <= hi) {
            // Addition binds tighter than >>>, so this is (lo + hi) >>> 1; the unsigned shift
            // keeps mid non-negative even if the sum overflows.
            int mid = lo + hi >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue > value) {
                hi = mid - 1;
            } else {
                // With duplicate values any matching index may be returned, not necessarily the
                // first.
                return mid;
            }
        }
        return ~lo;
    }

    // Returns the index of value, or the bitwise complement of its insertion point
    public static int binarySearchLongs(long[] array, int size, long value) {
        // Same search as binarySearchInts over a long array; a negative result r gives insertion
        // point ~r.
        int hi = size - 1;
        int lo = 0;
        while (lo <= hi) {
            int mid = lo + hi >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static boolean equal(Object first, Object second) {
        // Both null gives true; a null first with a non-null second gives false; otherwise
        // first.equals decides.
        return first == second || first != null && first.equals(second);
    }

    public static int idealByteArraySize(int need) {
        // Returns the smallest of 4, 20, 52, 116 and so on (2^shift minus 12) that is at least
        // need. Example: need 30 skips 4 and 20 and returns 52; above every candidate, need is
        // returned unchanged.
        for (int shift = 4; shift < 32; shift++) {
            int size = (1 << shift) - 12;
            if (need <= size) {
                return size;
            }
        }
        return need;
    }

    public static int idealIntArraySize(int need) {
        // Sizes in bytes, then converts back to elements. Example: need 10 becomes 40 bytes,
        // rounds to 52, and returns 13 ints.
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        // Example: need 3 becomes 24 bytes, rounds to 52, and returns 6 longs.
        return idealByteArraySize(need * 8) / 8;
    }

    // Sets the value only while the reference is still empty
    public static boolean compareAndSetIfNull(AtomicReference reference, Object value) {
        // A failed compare-and-set retries only if the reference reads null again, for example
        // after another thread reset it; once another value is present the method returns false
        // without writing.
        do {
            if (reference.compareAndSet(null, value)) {
                return true;
            }
        } while (reference.get() == null);
        return false;
    }
}
