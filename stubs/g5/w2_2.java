// Stand-in for the Google Mobile Ads SDK's empty ad loader, under the obfuscated name g5.w2_2 the
// app calls.
package g5;

import android.os.RemoteException;

import i6.a90;

/**
 * The loader used when building the real one failed. Its empty builder holds no listener, so a
 * request can only be logged as failed.
 */
public class w2_2 implements IAdLoader {
    public w2_2(x2_2 builder) {
    }

    @Override
    public void G3(Object request) throws RemoteException {
        a90.e("Failed to load ad: the ad loader could not be built.", null);
    }
}
