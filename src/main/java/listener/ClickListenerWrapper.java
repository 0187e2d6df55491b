/*
 * Passes each click on to the listener given at construction; when that listener is null, clicks
 * are ignored instead of throwing.
 */
package listener;

import android.view.View;

/**
 * Forwards clicks to the wrapped listener.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
