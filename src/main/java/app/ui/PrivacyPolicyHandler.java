/*
 * Privacy policy dialog callback bound to MainActivity. On disagree, it stores false under
 * PREF_SHOW_PP in the ad_mediation_prefs preferences. On agree, it opens the policy page through a
 * VIEW intent.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;
import com.live.wallpaper.theme.background.launcher.free.MainActivity;
import app.util.SharedPrefsCache;
import app.theme.PrivacyPolicyDialog;

public final class PrivacyPolicyHandler implements PrivacyPolicyDialog.Callback {

    public final MainActivity activity;

    public PrivacyPolicyHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDisagree() {
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // Below API 26 the flag is written through SharedPrefsCache. From API 26 on,
        // SharedPreferences is edited directly, and apply() persists asynchronously.
        if (Build.VERSION.SDK_INT < 26) {
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("ad_mediation_prefs"), "PREF_SHOW_PP", Boolean.FALSE);
        } else {
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("ad_mediation_prefs", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.applicationConte\u2026xt.MODE_PRIVATE\n        )");
            sharedPreferences.edit().putBoolean("PREF_SHOW_PP", false).apply();
        }
    }

    @Override
    public void onAgree() {
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("http://policy.example/pp.html"));
            // startActivity throws ActivityNotFoundException when no installed app can handle the
            // intent. The catch below turns that into a short toast instead of a crash.
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(context, R.string.toast_message_no_browser, Toast.LENGTH_SHORT).show();
        }
    }
}
