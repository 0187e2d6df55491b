/*
 * Stateless click handler that shows the need_target string as a long toast, using the clicked
 * view's context. The shared INSTANCE can serve any number of views.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import android.widget.Toast;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowNeedTargetClickListener implements View.OnClickListener {
    public static final ShowNeedTargetClickListener INSTANCE = new ShowNeedTargetClickListener();

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        Toast.makeText(context, R.string.need_target, Toast.LENGTH_LONG).show();
    }
}
