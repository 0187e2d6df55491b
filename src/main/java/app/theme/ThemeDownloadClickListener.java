/*
 * Handles a theme download click by starting ThemeDownloadCoroutine for the given theme name in
 * the fragment's lifecycle scope.
 */
package app.theme;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeDownloadClickListener implements View.OnClickListener {
    public final ThemeListFragment fragment;
    public final String themeName;

    public ThemeDownloadClickListener(ThemeListFragment fragment, String themeName) {
        this.fragment = fragment;
        this.themeName = themeName;
    }

    @Override
    public final void onClick(View view) {
        ThemeListFragment this$0 = this.fragment;
        String themeName = this.themeName;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // launchWhenCreated holds the coroutine until the fragment reaches at least the created
        // state, and the lifecycle scope cancels it when the fragment is destroyed.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0)
                .launchWhenCreated(new ThemeDownloadCoroutine(this$0, themeName, null));
    }
}
