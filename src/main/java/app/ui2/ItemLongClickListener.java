/*
 * Long-press handler installed on each row by onBindViewHolder; it takes no action on the press.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseListAdapter<?> adapter;

    public ItemLongClickListener(BaseListAdapter<?> adapter, int position) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        BaseListAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Returning false leaves the long press unconsumed, so it is not treated as handled.
        return false;
    }
}
