package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import x.d_2;

/**
 * Base holder that inflates its own layout and keeps a reference to the root view for binding.
 */
public abstract class LayoutViewHolder<T> implements ItemViewBinder<T> {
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
        d_2.k(context, "parent.context");
        d_2.k(view, "tmp");
        return view;
    }

    public abstract int getLayoutId();
}
