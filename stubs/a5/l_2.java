// Stand-in for the Google Mobile Ads SDK's LoadAdError, under the obfuscated name a5.l_2 the app
// calls.
package a5;

/**
 * The error a failed ad load answers with.
 */
public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
