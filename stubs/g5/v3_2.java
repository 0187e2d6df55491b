// Stand-in for the Google Mobile Ads SDK's request converter, under the obfuscated name g5.v3_2 the
// app calls.
package g5;

import android.content.Context;

/**
 * Turns request parameters into the request object an IAdLoader runs.
 */
public class v3_2 {
    public static final v3_2 a = new v3_2();

    /** The parameters are the request itself. */
    public Object a(Context context, e2_2 params) {
        return params;
    }
}
