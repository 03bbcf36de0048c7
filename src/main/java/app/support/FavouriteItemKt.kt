/*
 * Chooses the label shown for a favourite from the kind of favourite it is.
 */
package app.support

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel

fun FavouriteItemModel.displayName() : String =
    when (this) {
        is FavouriteItemModel.TransitStop -> {
            when(favourite.name) {
                // When the saved name equals the stop's own name, the stop indicator is appended
                // if present, as in "High St (B)".
                stop.name -> { stop.stopIndicator?.let { "${stop.name} ($it)" } ?: stop.name }
                else -> favourite.name
            }
        }
        is FavouriteItemModel.Place -> name
        is FavouriteItemModel.CustomLocation -> name
    }
