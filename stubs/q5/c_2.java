// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback, under the obfuscated name q5.c_2
// the app calls.
package q5;

/**
 * Rewarded load result; both results are no-ops unless overridden.
 */
public abstract class c_2 {
    /** onAdFailedToLoad */
    public void c(a5.l_2 error) {
    }

    /** onAdLoaded, with the q5.b_2 ad */
    public void d(Object ad) {
    }
}
