// Stand-in for the Google Mobile Ads SDK's background AdLoader request task, under the obfuscated
// name a5.s_2 the app calls.
package a5;

import android.os.RemoteException;

import g5.e2_2;

import i6.a90;

/**
 * Sends a native-ad request from the executor it runs on.
 */
public class s_2 implements Runnable {
    private final d_2 adLoader;
    private final e2_2 params;

    public s_2(d_2 adLoader, e2_2 params, int kind) {
        this.adLoader = adLoader;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            adLoader.c.G3(adLoader.a.a(adLoader.b, params));
        } catch (RemoteException e) {
            a90.e("Failed to load ad.", e);
        }
    }
}
