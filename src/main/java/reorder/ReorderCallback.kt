package reorder

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.manage.favourites.FavouritesAdapter

/**
 * The saved places list's drag helper callback: rows move up and down (a drag starts from the row's
 * handle, not a long press; nothing swipes). Each move is shown at once; on drop the new order goes
 * out on the adapter's list stream, where the screen renumbers and saves it.
 */
class ReorderCallback(val adapter: FavouritesAdapter) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    private var moved = false

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val list = adapter.currentList.toMutableList()
        if (from !in list.indices || to !in list.indices) return false
        list.add(to, list.removeAt(from))
        adapter.submitList(list)
        moved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (moved) {
            moved = false
            adapter.secondaryClicks.onNext(adapter.currentList.map { it.item })
        }
    }
}
