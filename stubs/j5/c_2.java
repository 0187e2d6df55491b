// Stand-in for the Google Mobile Ads SDK's background rewarded-ad load task, under the obfuscated
// name j5.c_2 the app calls.
package j5;

import android.content.Context;

import i6.d60;

/**
 * Loads one rewarded ad from the executor it runs on.
 */
public class c_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final a5.e_2 request;
    private final q5.c_2 callback;

    public c_2(Context context, String adUnitId, a5.e_2 request, q5.c_2 callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new d60(context, adUnitId).b(request.a, callback);
    }
}
