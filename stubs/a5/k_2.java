// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback, under the obfuscated name
// a5.k_2 the app calls.
package a5;

/**
 * Show-time events of a full-screen ad; every event is a no-op unless overridden.
 */
public abstract class k_2 {
    /** onAdClicked */
    public void a() {
    }

    /** onAdDismissedFullScreenContent */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c(a_2 error) {
    }

    /** onAdShowedFullScreenContent / onAdImpression */
    public void d() {
    }
}
