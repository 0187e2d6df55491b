/*
 * Base item binder that inflates the layout named by a subclass, keeps the view in itemView for
 * later binding, and does nothing when recycled.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class LayoutViewHolder<T> implements ItemBinder<T> {
    public View itemView;

    public LayoutViewHolder() {
        super();
    }

    @Override
    public void onViewRecycled() {
    }

    @Override
    public View createView(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(this.getLayoutId(), parent, false);
        this.itemView = view;
        final Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        Intrinsics.checkNotNullExpressionValue(view, "tmp");
        return view;
    }

    public abstract int getLayoutId();
}
