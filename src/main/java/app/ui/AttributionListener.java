/*
 * Reacts to Adjust attribution updates by turning the attribution network into a short install
 * channel, which it stores and reports to Firebase Analytics. Matching ignores case. Facebook and
 * Instagram give fb, AdWords and Google give google_ad_words, and TikTok, Applovin, Unity, Snap
 * and Twitter each get their own code. Any other network gives an empty channel. A non-empty
 * channel is saved to the ad_mediation_prefs preferences when it differs from the stored value,
 * and is set as a user property. Errors in the reporting block are printed and sent to Crashlytics
 * instead of being thrown.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.live.wallpaper.theme.background.launcher.free.ThemeApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util.SharedPrefsCache;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

public final class AttributionListener implements OnAttributionChangedListener {
    public final ThemeApplication app;

    public AttributionListener(ThemeApplication themeApplication) {
        this.app = themeApplication;
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        Application themeApplication = this.app;
        ThemeApplication themeApplication2 = ThemeApplication.instance;
        Intrinsics.checkNotNullParameter(themeApplication, "this$0");
        String channel;
        String network = adjustAttribution.network;
        // A null network throws here, before any channel is chosen or reported.
        Intrinsics.checkNotNullExpressionValue(network, "it.network");
        // Passing true ignores case, so "FACEBOOK" and "facebook" both give fb.
        if (!StringsKt.equals(network, "Facebook", true)) {
            network = adjustAttribution.network;
            Intrinsics.checkNotNullExpressionValue(network, "it.network");
            if (!StringsKt.equals(network, "Instagram", true)) {
                network = adjustAttribution.network;
                Intrinsics.checkNotNullExpressionValue(network, "it.network");
                if (!StringsKt.equals(network, "AdWords", true)) {
                    network = adjustAttribution.network;
                    Intrinsics.checkNotNullExpressionValue(network, "it.network");
                    if (!StringsKt.equals(network, "Google", true)) {
                        network = adjustAttribution.network;
                        Intrinsics.checkNotNullExpressionValue(network, "it.network");
                        if (StringsKt.equals(network, "TikTok", true)) {
                            channel = "tik_tok_ads";
                        } else {
                            network = adjustAttribution.network;
                            Intrinsics.checkNotNullExpressionValue(network, "it.network");
                            if (StringsKt.equals(network, "Applovin", true)) {
                                channel = "applovin";
                            } else {
                                network = adjustAttribution.network;
                                Intrinsics.checkNotNullExpressionValue(network, "it.network");
                                if (StringsKt.equals(network, "Unity", true)) {
                                    channel = "unity_ads";
                                } else {
                                    network = adjustAttribution.network;
                                    Intrinsics.checkNotNullExpressionValue(network, "it.network");
                                    if (StringsKt.equals(network, "Snap", true)) {
                                        channel = "snap";
                                    } else {
                                        network = adjustAttribution.network;
                                        Intrinsics.checkNotNullExpressionValue(network, "it.network");
                                        if (StringsKt.equals(network, "Twitter", true)) {
                                            channel = "twitter";
                                        } else {
                                            // Any unrecognized network gives an empty channel.
                                            // That skips the preference write and user properties
                                            // below, but both events are still logged.
                                            channel = "";
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        channel = "google_ad_words";
                    }
                } else {
                    channel = "google_ad_words";
                }
            } else {
                channel = "fb";
            }
        } else {
            channel = "fb";
        }
        try {
            if (channel.length() > 0) {
                Context applicationContext = themeApplication.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                SharedPreferences sPref = applicationContext.getApplicationContext().getSharedPreferences("ad_mediation_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(sPref, "context.applicationConte\u2026xt.MODE_PRIVATE\n        )");
                // A missing value reads as empty, and channel is non-empty here, so a first
                // attribution is always stored. A repeated identical channel is not rewritten.
                if (!Intrinsics.areEqual(sPref.getString("pref_install_channel", ""), channel)) {
                    // Below API 26 the write goes through SharedPrefsCache. From API 26 on, it
                    // edits SharedPreferences directly, and apply() persists asynchronously.
                    if (Build.VERSION.SDK_INT < 26) {
                        SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("ad_mediation_prefs"), "pref_install_channel", channel);
                    } else {
                        SharedPreferences sPref2 = applicationContext.getApplicationContext().getSharedPreferences("ad_mediation_prefs", 0);
                        Intrinsics.checkNotNullExpressionValue(sPref2, "context.applicationConte\u2026xt.MODE_PRIVATE\n        )");
                        sPref2.edit().putString("pref_install_channel", channel).apply();
                    }
                }
                FirebaseAnalytics.getInstance(themeApplication).setUserProperty("channel", channel);
                FirebaseAnalytics networkAnalytics = FirebaseAnalytics.getInstance(themeApplication);
                String adjustNetwork = adjustAttribution.network;
                // The raw network string is kept alongside the mapped channel, so unmatched names
                // can still be told apart.
                networkAnalytics.setUserProperty("adjust_network", adjustNetwork);
            }
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(themeApplication);
            Bundle bundle = new Bundle();
            bundle.putString("c", channel);
            // Key "c" holds the mapped channel, possibly empty, and key "n" holds the raw network
            // name.
            bundle.putString("n", adjustAttribution.network);
            firebaseAnalytics.logEvent("CHANNEL", bundle);
            String str2 = adjustAttribution.network;
            Intrinsics.checkNotNullExpressionValue(str2, "it.network");
            // Spaces, dots, colons, semicolons and slashes become underscores. For example,
            // "Google Ads" gives the event CHANNEL_Google_Ads.
            Pattern pattern = Pattern.compile("[ .:;/]");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            String replaced = pattern.matcher(str2).replaceAll("_");
            Intrinsics.checkNotNullExpressionValue(replaced, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            FirebaseAnalytics.getInstance(themeApplication).logEvent("CHANNEL_" + replaced, new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
