// Stand-in for the Google Mobile Ads SDK's AdListener, under the obfuscated name a5.c_2 the app
// calls.
package a5;

/**
 * Ad events of a banner or native ad; every event is a no-op unless overridden.
 */
public abstract class c_2 {
    /** onAdClicked */
    public void S() {
    }

    /** onAdClosed */
    public void b() {
    }

    /** onAdFailedToLoad */
    public void c(l_2 error) {
    }

    /** onAdImpression */
    public void d() {
    }

    /** onAdLoaded */
    public void e() {
    }

    /** onAdOpened */
    public void f() {
    }
}
