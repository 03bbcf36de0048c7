package app.manage.favourites

import androidx.recyclerview.widget.DiffUtil

/**
 * Tells DiffUtil how to compare favourite rows: rows are the same row when their favourite id
 * matches, and their contents match when both the item and the distance text are equal.
 */
class FavouriteItemDiffCallback : DiffUtil.ItemCallback<FavouriteListItem>()
{
    override fun areItemsTheSame(
        oldItem: FavouriteListItem,
        newItem: FavouriteListItem
    ): Boolean
    {
        return oldItem.item.favourite.favouriteId == newItem.item.favourite.favouriteId
    }

    override fun areContentsTheSame(
        oldItem: FavouriteListItem,
        newItem: FavouriteListItem
    ): Boolean
    {
        // A changed distance alone rebinds the same row, without counting as a move or an insert.
        return oldItem.item == newItem.item &&
                oldItem.distance == newItem.distance
    }

    companion object
    {
        // A single shared, stateless instance, which the adapter passes into its differ config.
        val instance = FavouriteItemDiffCallback()
    }
}
