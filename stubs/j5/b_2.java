// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback, under the obfuscated name
// j5.b_2 the app calls.
package j5;

/**
 * Interstitial load result; both results are no-ops unless overridden.
 */
public abstract class b_2 {
    /** onAdFailedToLoad */
    public void c(a5.l_2 error) {
    }

    /** onAdLoaded, with the j5.a_2 ad */
    public void d(Object ad) {
    }
}
