/*
 * One click listener that serves two screens, chosen by kind. Kind 0 closes the SetThemeActivity
 * held in target. Any other kind starts OpenGameTask on the GameFragment's lifecycle scope.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity;
import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import screens.OpenGameTask;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity activity = (SetThemeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                GameFragment gameFragment = (GameFragment) this.target;
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                // launchWhenCreated runs the task only once the fragment's lifecycle has reached
                // CREATED. It suspends the task while the lifecycle is below that state.
                LifecycleOwnerKt.getLifecycleScope(gameFragment).launchWhenCreated(new OpenGameTask(gameFragment, null));
                return;
        }
    }

    /**
     * Callers must pair target with the matching kind. A mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
