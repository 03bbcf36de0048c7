/*
 * Holds an untyped items list together with a nullable user location.
 */
package app.favourites.screens

import co.zenbevo.android.lib.location.LocationModel

data class FavouritesPayload(
    val items: ArrayList<*>,
    val userLocation: LocationModel?
)
