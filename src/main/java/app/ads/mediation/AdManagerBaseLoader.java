/*
 * Keeps at most one cached ad and one callback, and drives loading from a JSON config through
 * AdRequester. setConfigJson must run first: with no config or an empty ad list, loadAsync fails
 * at once with "no ad id". loadAsync returns early while status is Loading, serves a cached ad
 * through deliverAd, or else starts every entry and waits for the requester listener's onSuccess
 * or onFail. Delivery and failure both reset status to NULL, which lets the next load start.
 */
package app.ads.mediation;

import ads.AdConfigManager;

import adlog.AdLog;

import androidx.fragment.app.AdCallbackAdapter;

import com.ad.mediation.sdk.models.AdMediationAdInfo;
import com.ad.mediation.sdk.models.AdMediationConfig;
import com.ad.mediation.sdk.models.AdStatus;

import java.util.Collection;

public abstract class AdManagerBaseLoader<T> {
    public T ad;
    public AdMediationAdInfo adInfo;
    public AdCallbackAdapter callback;
    public final AdConfigManager manager;
    public AdMediationConfig config;
    /**
     * Loading blocks new loadAsync calls until a delivery or failure sets NULL again.
     */
    public AdStatus status = AdStatus.NULL;

    public AdManagerBaseLoader(AdConfigManager manager) {
        this.manager = manager;
    }

    public void setConfigJson(String configJson) {
        config = AdMediationConfig.Companion.buildByJson(configJson);
    }

    public final void loadAsync(boolean autoLoad) {
        AdLog.Companion.log(getTag(), "loadAsync adList " + (config == null ? null : config.getAds()));
        if (status == AdStatus.Loading) return;
        // A cached ad is served without a request; autoLoad becomes loadAnother, so handing it to
        // a callback can start the next load.
        if (ad != null) {
            deliverAd(ad, adInfo, autoLoad);
            return;
        }
        AdMediationConfig config = this.config;
        if (config != null) {
            Collection adList = config.getAdList();
            if (!(adList == null || adList.isEmpty())) {
                // Set before any task starts, so a loadAsync call made during the fan-out returns
                // early.
                status = AdStatus.Loading;
                // Request events name this loader's ad kind, such as adm_inter_request.
                final String kind = this instanceof AdManagerInterAdapter ? "inter"
                        : this instanceof AdManagerBannerAdapter ? "banner" : "reward";
                AdRequester requester = new AdRequester(config.getAdList());
                requester.listener = new AdRequester.Listener() {
                    @Override
                    public void onFail(String message) {
                        AdLog.Companion.log(getTag(), "loadAsync onFail " + message);
                        failLoad(message);
                        manager.logEvent("adm_" + kind + "_request_failed");
                    }

                    @Override
                    public void onStartLoading(AdMediationAdInfo adMediationAdInfo, AdCallbackAdapter loadCallback) {
                        AdLog.Companion.log(getTag(), "loadAsync startLoading " + adMediationAdInfo);
                        // A null entry fails only its own task's callback, since startLoading
                        // dereferences the info.
                        if (adMediationAdInfo == null) {
                            if (loadCallback != null) {
                                loadCallback.onAdFailed("no ad id");
                            }
                        } else {
                            startLoading(adMediationAdInfo, loadCallback);
                        }
                    }

                    @Override
                    public void onSuccess(Object loadedAd, AdMediationAdInfo adMediationAdInfo) {
                        AdLog.Companion.log(getTag(), "loadAsync onSuccess " + adMediationAdInfo);
                        deliverAd(loadedAd, adMediationAdInfo, autoLoad);
                    }
                };
                // Resets the requester and builds one Task per list entry, each holding a
                // reference back to the requester and so to its listener.
                requester.completed = false;
                requester.tasks.clear();
                for (AdMediationAdInfo info : requester.adList) {
                    requester.tasks.add(new AdRequester.Task(info, requester));
                }
                // every ad source of the list starts loading at once
                for (AdRequester.Task task : requester.tasks) {
                    AdRequester.Listener listener = task.requester.listener;
                    if (listener != null) {
                        task.state = AdRequester.STATE_LOADING;
                        listener.onStartLoading(task.adInfo, task.callback);
                    }
                }
                manager.logEvent("adm_" + kind + "_request");
                return;
            }
        }
        failLoad("no ad id");
    }

    public void loadIfNeeded() {
        // Also needs a config; passes false so the loaded ad is kept in the cache rather than
        // chaining another load.
        if (ad == null && status == AdStatus.NULL) {
            if (config != null) loadAsync(false);
        }
    }

    public final void failLoad(String msg) {
        // A cached ad is delivered instead of reporting the failure; otherwise the callback gets
        // the message once and is cleared.
        if (ad != null) deliverAd(ad, adInfo, false);
        else {
            if (callback != null) callback.onAdFailed(msg);
            callback = null;
            status = AdStatus.NULL;
        }
    }

    public abstract void releaseAd(T ad);

    public abstract void startLoading(AdMediationAdInfo adInfo, AdCallbackAdapter callback);

    public abstract String getTag();

    /**
     * Returns the callback set on entry, or null when the ad went into the cache. Example: with a
     * callback set and X cached, delivering Y calls onAdLoaded(Y), releases X and clears the
     * cache; with no callback, Y replaces X as the cached ad and X is released.
     */
    public AdCallbackAdapter deliverAd(Object ad, AdMediationAdInfo adInfo, boolean loadAnother) {
        AdCallbackAdapter waitingCallback = this.callback;
        if (waitingCallback != null) {
            if (waitingCallback != null) waitingCallback.onAdLoaded(ad, adInfo);
            callback = null;
            // The identity check keeps the ad just handed out from being released.
            if (this.ad != null && !kotlin.jvm.internal.Intrinsics.areEqual(this.ad, ad)) {
                releaseAd(this.ad);
            }
            this.ad = null;
            status = AdStatus.NULL;
            if (loadAnother) loadIfNeeded();
        } else {
            if (ad != null) {
                if (this.ad == null || !kotlin.jvm.internal.Intrinsics.areEqual(this.ad, ad)) {
                    releaseAd(this.ad);
                    this.ad = (T) ad;
                    this.adInfo = adInfo;
                }
            }
            status = AdStatus.NULL;
        }

        return waitingCallback;
    }
}
