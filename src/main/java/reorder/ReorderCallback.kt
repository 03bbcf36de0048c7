package reorder

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.manage.favourites.FavouriteListItem
import app.manage.favourites.FavouritesAdapter

/**
 * The saved places list's drag helper callback: rows move up and down (a drag starts from the row's
 * handle, not a long press; nothing swipes). Each move is shown once the adapter's differ has
 * worked it out; on drop the new order goes out on the adapter's list stream, where the screen
 * renumbers and saves it.
 */
class ReorderCallback(val adapter: FavouritesAdapter) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    /** The rows in their order as last moved, until the drop hands it on. */
    private var moved: List<FavouriteListItem>? = null

    /**
     * Whether the last move is still on its way to the rows (the differ works it out in the
     * background): until it lands, and the rows are laid out where it puts them, they stand at
     * their old positions, and a move then would repeat it or take it back.
     */
    private var landing = false

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        if (landing || recyclerView.hasPendingAdapterUpdates()) return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val list = adapter.currentList.toMutableList()
        if (from !in list.indices || to !in list.indices) return false
        list.add(to, list.removeAt(from))
        landing = true
        adapter.differ.submitList(list) { landing = false }
        moved = list
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val list = moved ?: return
        moved = null
        adapter.secondaryClicks.onNext(list.map { it.item })
    }
}
