/*
 * Click listener that only closes the app picker on the SetThemeActivity it holds. It starts no
 * reload of the app list itself.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final SetThemeActivity activity;

    public RetryClickListener(SetThemeActivity setThemeActivity) {
        this.activity = setThemeActivity;
    }

    @Override
    public final void onClick(View view) {
        SetThemeActivity setThemeActivity = this.activity;
        Intrinsics.checkNotNullParameter(setThemeActivity, "this$0");
        setThemeActivity.closePicker();
    }
}
