/*
 * Row contract used by BaseListAdapter: createView builds the view, bindViews runs once per
 * holder, and bind runs once per item; both default hooks do nothing.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ItemBinder<T> {
    @NonNull
    View createView(@NonNull ViewGroup parent);

    void bindViews();

    void bind(T data, int position);

    default void onClickFinished() {
    }

    default void onViewRecycled() {
    }
}
