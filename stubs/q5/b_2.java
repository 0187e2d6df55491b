// Stand-in for the Google Mobile Ads SDK's RewardedAd, under the obfuscated name q5.b_2 the app
// calls.
package q5;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * A rewarded ad; the app only attaches a paid-event listener to it.
 */
public class b_2 {
    private OnPaidEventListener paidEventListener;

    /** setOnPaidEventListener */
    public void a(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }
}
