/*
 * Loads either a native ad or an adaptive banner for one mediation entry, chosen by the entry's ad
 * type, and reports the outcome through the callback that the base loader's requester passes in.
 * The native path builds a loader and registers NativeLoadListener for the loaded ad and
 * NativeAdListener for failure, show and close events. The banner path sizes a view from screen
 * metrics, attaches BannerAdListener and starts the load. deliverAd records the success on the
 * config, then lets the base class either hand the ad to a set callback or cache it.
 */
package app.ads.mediation;

import a5.s_2;

import ads.AdConfigManager;

import adlog.AdLog;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import androidx.fragment.app.AdCallbackAdapter;

import com.ad.mediation.sdk.models.AdMediationAdInfo;

import g5.d2_2;
import g5.e0_2;
import g5.e2_2;
import g5.o3_2;
import g5.o_2;
import g5.v3_2;
import g5.w2_2;
import g5.x2_2;

import i6.a90;
import i6.fq;
import i6.pr;
import i6.q20;
import i6.q80;
import i6.rs;
import i6.u80;
import i6.vz;
import i6.yp;

public final class AdManagerBannerAdapter extends AdManagerBaseLoader<Object> {
    public final String tag = "AdManagerBanner";

    @Override
    public String getTag() {
        return tag;
    }

    public AdManagerBannerAdapter(AdConfigManager manager) {
        super(manager);
    }

    @Override
    public void startLoading(AdMediationAdInfo adInfo, AdCallbackAdapter callback) {
        // adInfo is dereferenced without a check; the base loader's requester listener only calls
        // startLoading with a non-null info.
        String adId = adInfo.getId();
        // An empty id only reports failure; no load starts.
        if (adId == null || adId.length() == 0) {
            if (callback != null) {
                callback.onAdFailed("adId is empty " + adId);
            }
            return;
        }
        switch (adInfo.getAdType()) {
            case AD_MAX_BANNER:
                 {
                }
                break;
            case AD_ADMOB_NATIVE: {
                AdLog.Companion.log(this.tag, "startLoadingAdmobNative adId " + adId);
                Context context = this.manager.context;
                z5.m_2.i(context, "context cannot be null");
                g5.l_2 adLoaderFactory = g5.n.f.b;
                vz initListener = new vz();
                e0_2 adLoaderBuilder = (e0_2) new g5.h_2(adLoaderFactory, context, adId, initListener).d(context, false);
                // NativeLoadListener carries only the success path; failures reach the callback
                // through the NativeAdListener registered below.
                NativeLoadListener nativeLoadListener = new NativeLoadListener(this, adId, callback);
                try {
                    // Each registration sits in its own try, so a RemoteException from one is only
                    // logged and the rest of the setup and the load still go ahead.
                    adLoaderBuilder.P3(new q20(nativeLoadListener));
                } catch (RemoteException e) {
                    a90.h("Failed to add google native ad listener", e);
                }
                NativeAdListener adLoadListener = new NativeAdListener(adId, this, callback);
                try {
                    adLoaderBuilder.y3(new o3_2(adLoadListener));
                } catch (RemoteException e) {
                    a90.h("Failed to set AdListener.", e);
                }
                try {
                    adLoaderBuilder.K1(new rs(4, false, -1, false, 3, null, false, 0));
                } catch (RemoteException e) {
                    a90.h("Failed to specify native ad options", e);
                }
                a5.d_2 adLoader;
                try {
                    // If building fails, a loader over an empty x2_2 is used instead, so adLoader
                    // is never null at the load step.
                    adLoader = new a5.d_2(context, adLoaderBuilder.b(), v3_2.a);
                } catch (RemoteException e) {
                    a90.e("Failed to build AdLoader.", e);
                    x2_2 emptyLoader = new x2_2();
                    adLoader = new a5.d_2(context, new w2_2(emptyLoader), v3_2.a);
                }
                d2_2 builder = new d2_2();
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                e2_2 requestParams = new e2_2(builder);
                fq.c(adLoader.b);
                // Within this labeled block, when both flags are true the request goes through
                // q80.b.execute and break load skips the direct call, so the request is sent once;
                // otherwise it is made on the calling thread.
                load:
                {
                    if ((Boolean) pr.c.f()) {
                        yp flag = fq.G7;
                        if ((Boolean) o_2.d.c.a(flag)) {
                            q80.b.execute(new s_2(adLoader, requestParams, 0));
                            break load;
                        }
                    }
                    try {
                        // A RemoteException here is only logged; in that case this method calls no
                        // callback method.
                        adLoader.c.G3(adLoader.a.a(adLoader.b, requestParams));
                    } catch (RemoteException e) {
                        a90.e("Failed to load ad.", e);
                    }
                }
                break;
            }
            case AD_ADMOB_BANNER: {
                AdLog.Companion.log(this.tag, "startLoadingAdmobBanner50dp  adId " + adId);
                a5.h_2 adView = new a5.h_2(this.manager.context);
                // Example: a portrait screen 1080 px wide at density 2.625 gives adWidth 411 dp
                // after the int cast; in landscape heightPixels is divided instead.
                DisplayMetrics displayMetrics = this.manager.context.getResources().getDisplayMetrics();
                float widthPixels = displayMetrics.widthPixels;
                int adWidth = (int) ((this.manager.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? displayMetrics.heightPixels : widthPixels) / displayMetrics.density);
                Context appContext = this.manager.context;
                a5.f_2 adSize = a5.f_2.i;
                int heightDp;
                Handler handler = u80.b;
                // heightDp is the screen height in dp, preferring the application context, or -1
                // when the context, resources, metrics or configuration is null; for example 2340
                // px at density 2.625 rounds to 891.
                if (appContext == null) heightDp = -1;
                else {
                    Context applicationContext = appContext.getApplicationContext();
                    if (applicationContext != null)
                        appContext = appContext.getApplicationContext();
                    Resources appResources = appContext.getResources();
                    if (appResources == null) heightDp = -1;
                    else {
                        DisplayMetrics appMetrics = appResources.getDisplayMetrics();
                        if (appMetrics == null) heightDp = -1;
                        else {
                            Configuration configuration = appResources.getConfiguration();
                            if (configuration == null) heightDp = -1;
                            else heightDp = Math.round(appMetrics.heightPixels / appMetrics.density);
                        }
                    }
                }
                // adaptive banner height: at most 15% of the screen height and 90dp, at least 50dp
                if (heightDp == -1) adSize = a5.f_2.q;
                else {
                    // Continuing the example: maxHeight = min(90, round(891 × 0.15 = 133.65)) =
                    // 90; width 411 is at most 432, so bandHeight = round(411 / 320 × 50 = 64.2) =
                    // 64 and adHeight = max(min(64, 90), 50) = 64, a 411 × 64 size. Width 800
                    // would give round(800 / 728 × 90) = 99, capped to 90.
                    int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));
                    int bandHeight = adWidth > 655 ? Math.round((adWidth / 728.0f) * 90.0f)
                            : adWidth > 632 ? 81
                            : adWidth > 526 ? Math.round((adWidth / 468.0f) * 60.0f)
                            : adWidth > 432 ? 68
                            : Math.round((adWidth / 320.0f) * 50.0f);
                    int adHeight = Math.max(Math.min(bandHeight, maxHeight), 50);
                    adSize = new a5.f_2(adWidth, adHeight);
                }
                adSize.d = true;
                adView.setAdSize(adSize);
                adView.setAdUnitId(adId);
                // The listener holds the view so that on success the callback receives that view
                // as the loaded ad.
                adView.setAdListener(new BannerAdListener(this, adId, callback, adView));
                a5.e_2.a_2 requestBuilder = new a5.e_2.a_2();
                a5.e_2 adRequest = new a5.e_2(requestBuilder);
                adView.a(adRequest);
                AdValueListener valueListener = this.manager.adValueListener;
                adView.setOnPaidEventListener(valueListener == null ? null : valueListener.createPaidEventListener());
                break;
            }
            // Any type other than the three cases above fails at once through the callback.
            default:
                if (callback != null) {
                    callback.onAdFailed("ad provider not support now " + adInfo.getAdType());
                }
                break;
        }
    }

    @Override
    public void releaseAd(Object ad) {
        // Only n5.c_2 objects get their a() call; other objects such as banner views are left as
        // they are. The cache is cleared when it holds the released ad, so the base loader cannot
        // hand it out again.
        if (ad instanceof n5.c_2) ((n5.c_2) ad).a();
        if (kotlin.jvm.internal.Intrinsics.areEqual(ad, this.ad)) this.ad = null;
    }

    @Override
    public AdCallbackAdapter deliverAd(Object ad, AdMediationAdInfo adInfo, boolean loadAnother) {
        // config stays null until setConfigJson runs, and then no success is recorded.
        if (this.config != null) this.config.updateSuccess(adInfo);
        return super.deliverAd(ad, adInfo, loadAnother);
    }
}
