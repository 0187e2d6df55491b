/*
 * Base activity for the app's screens. On create, it records the display's real width in
 * ScreenInfo the first time it finds that width still at the Integer.MIN_VALUE sentinel. On every
 * stop, it pauses the shared remote config.
 */
package app.ui;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import config.RemoteConfig;
import display.ScreenInfo;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = this.getWindow();
        if (w != null && ScreenInfo.screenWidth == Integer.MIN_VALUE) {
            Point point = new Point();
            // getRealSize reports the full display size, including areas taken by system bars.
            w.getWindowManager().getDefaultDisplay().getRealSize(point);
            ScreenInfo.screenWidth = point.x;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isImmersive();
    }

    @Override
    public void onStop() {
        super.onStop();
        RemoteConfig.instance.get().pause();
    }

    /**
     * Defaults to false. Subclasses may override it, but onResume ignores the result.
     */
    public boolean isImmersive() {
        return false;
    }
}
