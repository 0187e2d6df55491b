package common

import android.view.View
import app.ui2.BaseListAdapter

/**
 * Puts a loaded list into the adapter and hides the retry view; a failure shows the retry view.
 */
fun <T> LoadResult<List<T>>.showIn(adapter: BaseListAdapter<in T>, empty: View) {
    // On failure the adapter's items are left as they were; only the retry view changes.
    if (this is LoadResult.Success) {
        adapter.setItems(value)
        empty.visibility = View.GONE
    } else {
        empty.visibility = View.VISIBLE
    }
}
