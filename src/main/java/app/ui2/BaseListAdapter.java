/*
 * Generic RecyclerView adapter over a list of items that it owns. Subclasses supply an ItemBinder
 * per view type. onCreateViewHolder builds the binder's view and wraps both in a BaseViewHolder.
 * onBindViewHolder passes the item at that position to the binder and attaches click handlers for
 * that position.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<T> items;

    @Nullable
    public OnItemClickListener listener;

    public BaseListAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NotNull
    public abstract ItemBinder<T> createHolder(int viewType);

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemBinder<T> holder = createHolder(viewType);
        View v = holder.createView(parent);
        return new BaseViewHolder<T>(v, holder);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only a BaseViewHolder carries an itemBinder. onCreateViewHolder always returns one, so
        // this throws only for a holder created some other way.
        if (!(holder instanceof BaseViewHolder)) {
            throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
        }
        ItemBinder<T> iHolder = ((BaseViewHolder<T>) holder).itemBinder;
        iHolder.bind(items.get(position), position);
        // Both listeners capture the position at bind time and are replaced on every bind, so a
        // rebind after items move updates them.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, iHolder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
    }

    /**
     * Copies the given list into items. Null just empties the adapter. Every row is then redrawn.
     */
    public void setItems(@Nullable List<? extends T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(@NotNull View itemView, int position);
    }
}
