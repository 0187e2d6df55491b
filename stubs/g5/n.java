// Stand-in for the Google Mobile Ads SDK's client singletons holder, under the obfuscated name g5.n
// the app calls.
package g5;

/**
 * Holds the client-API factory.
 */
public class n {
    public static final n f = new n();

    public final l_2 b = new l_2();
}
