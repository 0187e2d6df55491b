// Stand-in for the Google Mobile Ads SDK's client-API task that creates an ad loader builder,
// under the obfuscated name g5.h_2 the app calls.
package g5;

import android.content.Context;

import i6.vz;

/**
 * Creates the native-ad loader builder for one ad unit id.
 */
public class h_2 {
    private final String adUnitId;

    public h_2(l_2 factory, Context context, String adUnitId, vz adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Returns a g5.e0_2 builder. */
    public Object d(Context context, boolean remote) {
        return new e0_2(adUnitId);
    }
}
