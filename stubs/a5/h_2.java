// Stand-in for the Google Mobile Ads SDK's AdView, under the obfuscated name a5.h_2 the app calls.
package a5;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * A banner view. A load with an ad unit id fills it with one plain "Test Ad" label, as a test
 * device would receive; a load without one answers with a load error.
 */
public class h_2 extends FrameLayout {
    private f_2 adSize;
    private String adUnitId;
    private c_2 adListener;
    private OnPaidEventListener paidEventListener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public f_2 getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    /** loadAd; the result reaches the ad listener on the main thread. */
    public void a(e_2 request) {
        Handler main = new Handler(Looper.getMainLooper());
        // The SDK throws on loadAd without size or unit id; this stub reports a missing id as
        // error.
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> {
                if (adListener != null) adListener.c(new l_2(1, "Invalid request: the ad unit id is empty."));
            });
            return;
        }
        main.post(() -> {
            TextView label = new TextView(getContext());
            label.setText("Test Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (adListener != null) adListener.e();
        });
    }
}
