// Stand-in for the Google Mobile Ads SDK's internal IAdLoader interface (the type the app's a5.d_2
// loader holds; the app never names it).
package g5;

import android.os.RemoteException;

/**
 * Runs one ad request.
 */
public interface IAdLoader {
    void G3(Object request) throws RemoteException;
}
