package app.infopanel

import android.app.Application

/** Kind 9 writes a place row's distance for its content description ("250 m away"). */
class PlaceItemFormatters(private val viewModel: PlaceSearchViewModel, private val kind: Int) : (String) -> String {
    override fun invoke(distance: String): String = when (kind) {
        9 -> viewModel.getApplication<Application>().getString(travel.nornerio.app.R.string.distance_away, distance)
        else -> throw IllegalStateException("PlaceItemFormatters kind $kind")
    }
}
