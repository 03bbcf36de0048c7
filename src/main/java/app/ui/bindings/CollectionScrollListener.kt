/*
 * On every scroll event, posts a variant-1 RefreshRunnable to the RecyclerView, so the
 * collection's arrow visibility refreshes after this callback returns.
 */
package app.ui.bindings

import androidx.recyclerview.widget.RecyclerView
import travel.nornerio.app.ui.views.HorizontalCollectionView

class CollectionScrollListener(val recyclerView: RecyclerView, val collection: HorizontalCollectionView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        this.recyclerView.post(RefreshRunnable(collection, 1))
    }
}
