/*
 * Makes the Favourite table row type usable under this package, as the same type.
 */
package favouritedata

typealias FavouriteEntity = favourites.entity.FavouriteEntity
