package app.placeicons

import androidx.annotation.DrawableRes
import app.support.iconResource
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

/** The drawable a place row shows for its place type. */
object PlaceIcons {
    @JvmStatic
    @DrawableRes
    fun iconFor(place: PlaceModel): Int = place.iconResource()
}
