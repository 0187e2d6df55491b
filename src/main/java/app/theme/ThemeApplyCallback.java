/*
 * Opens SetThemeActivity after the ad that the theme Apply button shows is done with.
 * ThemeApplyClickListener creates this callback and passes it to the ad manager's show call. Both
 * overrides build the same intent with the activity as its context, and start it through the
 * fragment.
 */
package app.theme;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.AdCallbackAdapter;

import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;
import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment;

public final class ThemeApplyCallback extends AdCallbackAdapter {
    public final ThemeFragment fragment;
    public final FragmentActivity activity;

    public ThemeApplyCallback(ThemeFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Fragment fragment = this.fragment;
        Intent intent = new Intent(activity, SetThemeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }

    @Override
    public void onAdFailed(String message) {
        Fragment fragment = this.fragment;
        Intent intent = new Intent(activity, SetThemeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }
}
