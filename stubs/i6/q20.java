// Stand-in for the Google Mobile Ads SDK's native-ad-loaded listener wrapper, under the obfuscated
// name i6.q20 the app calls.
package i6;

/**
 * Wraps the listener that receives a loaded native ad.
 */
public class q20 {
    public final n5.c_2.c_3 listener;

    public q20(n5.c_2.c_3 listener) {
        this.listener = listener;
    }
}
