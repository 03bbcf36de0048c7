package app.support

import android.app.Application
import app.config4.RemoteConfigSettings
import app.format.DistanceFormatBase
import app.list.diff.DiffItem
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel

/** [buildGroupedResults] over this list of search results; every row it builds is a list row. */
@Suppress("UNCHECKED_CAST")
fun List<SearchItemModel>.buildGroupedResults(
    context: Application,
    config: RemoteConfigSettings,
    currentLocation: GPSLocationModel?,
    isFirstHeading: Boolean,
    showUnits: Boolean,
    favourites: List<FavouriteItemModel>,
    distanceFormatter: DistanceFormatBase
): List<DiffItem> = buildGroupedResults(this, context, config, currentLocation, isFirstHeading, showUnits, favourites, distanceFormatter) as List<DiffItem>
