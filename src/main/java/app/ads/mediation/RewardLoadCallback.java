/*
 * Reports one rewarded-ad load to the callback. A failure is logged under the reward adapter's tag
 * and passed on as onAdFailed with the error text. A success is passed on after the manager's
 * paid-event listener, if any, is attached.
 */
package app.ads.mediation;

import adlog.AdLog;

import androidx.fragment.app.AdCallbackAdapter;

public final class RewardLoadCallback extends q5.c_2 {
    public final AdManagerRewardAdapter adapter;
    public final String adId;
    public final AdCallbackAdapter callback;

    public RewardLoadCallback(String adId, AdManagerRewardAdapter adapter, AdCallbackAdapter callback) {
        this.adId = adId;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void c(a5.l_2 error) {
        AdLog.Companion.log(this.adapter.tag, "startLoadingAdmobReward onAdFailedToLoad adId " + this.adId + ' ' + error);
        if (this.callback != null) {
            this.callback.onAdFailed(error.toString());
        }
    }

    @Override
    public void d(Object loadedAd) {
        q5.b_2 rewardedAd = (q5.b_2) loadedAd;
        AdValueListener valueListener = this.adapter.manager.adValueListener;
        // null is passed when the manager has no adValueListener, and attaching happens before
        // onAdLoaded.
        rewardedAd.a(valueListener == null ? null : valueListener.createPaidEventListener());
        if (this.callback != null) {
            this.callback.onAdLoaded(rewardedAd);
        }
    }
}
