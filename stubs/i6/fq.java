// Stand-in for the Google Mobile Ads SDK's flag registry, under the obfuscated name i6.fq the app
// calls.
package i6;

import android.content.Context;

/**
 * SDK flags; there is nothing to set up.
 */
public class fq {
    /** The flag that allows loading on the background executor. */
    public static final yp G7 = new yp();

    public static void c(Context context) {
    }
}
