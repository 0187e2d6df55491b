/*
 * Adds the same spacing around every RecyclerView item, using horizontal on the left and right and
 * vertical on the top and bottom.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int vertical;
    public final int horizontal;

    public ItemSpacingDecoration(final int vertical, final int horizontal) {
        this.vertical = vertical;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        // Neighbouring items each add their own offset. For example, horizontal 8 gives a 16 gap
        // between columns but 8 at the outer edges.
        rect.left = (rect.right = this.horizontal);
        rect.top = (rect.bottom = this.vertical);
    }
}
