/*
 * Pairs a row view with its ItemBinder and runs bindViews once here, after createView has built
 * the view, so child lookups happen once per holder rather than on every bind.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    @NotNull
    public final ItemBinder<T> itemBinder;

    public BaseViewHolder(@NotNull View itemView, @NotNull ItemBinder<T> itemBinder) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.itemBinder = itemBinder;
        itemBinder.bindViews();
    }
}
