/*
 * Loads a rewarded ad for AD_ADMOB_REWARD entries and fails any other type at once through the
 * callback. The result reaches the callback through RewardLoadCallback, which also attaches the
 * manager's paid-event listener. Depending on two flags, the load is either handed to
 * q80.b.execute or made on the calling thread.
 */
package app.ads.mediation;

import ads.AdConfigManager;

import android.content.Context;

import androidx.fragment.app.AdCallbackAdapter;

import com.ad.mediation.sdk.models.AdMediationAdInfo;

import g5.o_2;

import i6.a90;
import i6.d60;
import i6.fq;
import i6.pr;
import i6.q80;
import i6.yp;

public final class AdManagerRewardAdapter extends AdManagerBaseLoader<Object> {
    public final String tag = "AdManagerReward";

    @Override
    public String getTag() {
        return tag;
    }

    public AdManagerRewardAdapter(AdConfigManager manager) {
        super(manager);
    }

    @Override
    public void startLoading(AdMediationAdInfo adInfo, AdCallbackAdapter callback) {
        String adId = adInfo.getId();
        // An empty id only reports failure; no load starts.
        if (adId == null || adId.length() == 0) {
            if (callback != null) {
                callback.onAdFailed("adId is empty " + adId);
            }
            return;
        }
        RewardLoadCallback loadCallback;
        switch (adInfo.getAdType()) {
            case AD_ADMOB_REWARD:
                a5.e_2.a_2 reward = new a5.e_2.a_2();
                a5.e_2 adRequest = new a5.e_2(reward);
                Context context = this.manager.context;
                loadCallback = new RewardLoadCallback(adId, this, callback);
                z5.m_2.i(context, "Context cannot be null.");
                z5.m_2.i(adId, "AdUnitId cannot be null.");
                z5.m_2.d("#008 Must be called on the main UI thread.");
                fq.c(context);
                // Only when both flags are true does the load go through q80.b.execute with a
                // j5.c_2 task; the return keeps the direct load below from also running.
                if ((Boolean) pr.i.f()) {
                    yp flag = fq.G7;
                    if ((Boolean) o_2.d.c.a(flag)) {
                        q80.b.execute(new j5.c_2(context, adId, adRequest, loadCallback, 1));
                        return;
                    }
                }
                a90.b("Loading on UI thread");
                // The direct path passes the request's a field, not the request itself, with the
                // same load callback.
                new d60(context, adId).b(adRequest.a, loadCallback);
                return;
            default:
                if (callback != null) {
                    callback.onAdFailed("ad provider not support now " + adInfo.getAdType());
                }
        }
    }

    @Override
    public void releaseAd(Object ad) {

    }
}
