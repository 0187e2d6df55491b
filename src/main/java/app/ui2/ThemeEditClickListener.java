/*
 * Click handler for an icon pack row's edit action. It logs the edit event, then passes the
 * clicked view and the position captured at construction to the owning holder's listener. The
 * listener is read at click time, and when it is null the event is still logged.
 */
package app.ui2;

import android.view.View;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeEditClickListener implements View.OnClickListener {
    public final IconPackAdapter.IconPackViewHolder owner;
    public final int position;

    public ThemeEditClickListener(IconPackAdapter.IconPackViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        IconPackAdapter.IconPackViewHolder this$0 = this.owner;
        int $position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Analytics.logEvent("ThemeInstall_Edit_onClick");
        BaseListAdapter.OnItemClickListener listener = this$0.listener;
        if (listener != null) {
            listener.onItemClick(v, $position);
        }
    }
}
