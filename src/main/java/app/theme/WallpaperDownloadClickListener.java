/*
 * Handles the wallpaper download click by starting WallpaperDownloadCoroutine in the fragment's
 * lifecycle scope.
 */
package app.theme;

import android.view.View;

import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperDownloadClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public WallpaperDownloadClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        WallpaperFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The coroutine waits until the fragment is at least created, and it is cancelled when the
        // fragment's lifecycle reaches destroyed.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0).launchWhenCreated(new WallpaperDownloadCoroutine(this$0, null));
    }
}
