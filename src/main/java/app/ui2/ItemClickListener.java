/*
 * Click handler installed on each row by onBindViewHolder. It forwards the clicked view and the
 * position captured at bind time to the adapter's listener, then calls onClickFinished on the
 * row's binder.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseListAdapter<?> adapter;
    public final int position;
    public final ItemBinder<?> holder;

    public ItemClickListener(BaseListAdapter<?> adapter, int position, ItemBinder<?> holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BaseListAdapter<?> this$0 = this.adapter;
        int $position = this.position;
        ItemBinder<?> iHolder = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(iHolder, "$iHolder");
        // The listener is read at click time, so one set after binding still fires. If none is
        // set, onClickFinished still runs.
        BaseListAdapter.OnItemClickListener listener = this$0.listener;
        if (listener != null) {
            listener.onItemClick(view, $position);
        }
        iHolder.onClickFinished();
    }
}
