/*
 * Turns search results into a flat list of heading, result and divider rows. buildGroupedResults
 * sorts the items and separates places and custom locations from transit stops. It then emits one
 * section per non-empty group, in the order set by config, with a thick divider only between two
 * sections. buildSearchList builds each section. searchItemText gives one result's subtitle text.
 */
package app.support

import android.app.Application
import android.content.Context
import app.config.ConfigScope
import app.dispatch8.SwitchFunction
import app.format.DistanceFormatBase
import app.list.diff.Divider100Item
import app.list.diff.DividerThickItem
import app.list.diff.GroupHeadingItem
import app.list.diff.SearchLocatable
import app.util3.DistanceUtils
import app.util3.buildStopSubtitle
import app.util3.getPlaceSubtitle
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.search.SearchResultGroup

/**
 * Emits a heading, then one SearchLocatable per item, with a thin divider between rows but none
 * after the last. For example, 3 items give heading, row, divider, row, divider, row.
 */
fun buildSearchList(
    context: Application,
    resId: Int,
    headingId: String,
    isFirstHeading: Boolean,
    items: List<SearchItemModel>,
    favourites: List<FavouriteItemModel>,
    currentLocation: GPSLocationModel?,
    showUnits: Boolean,
    distanceFormatter: DistanceFormatBase
) : List<Any> =
buildList {
    // The top heading gets a double margin and later ones a larger margin.
    GroupHeadingItem(context.resources.getDimensionPixelSize(if (isFirstHeading) { R.dimen.margin_double } else { R.dimen.margin_triple_plus_half }), headingId, context.getString(resId)).also { add(it) }

    items.map { item ->
        val favouriteName: String? = favourites.firstOrNull { fav -> fav.id == item.id }?.name
        // Distance stays null unless both the current location and the item's location are known.
        val distance: String? = currentLocation?.let { loc -> item.location?.let { ItemLoc ->
                DistanceUtils.formatDistance(loc, ItemLoc,distanceFormatter,showUnits, SwitchFunction(13,context))
            } }

        SearchLocatable(item, favouriteName, distance)
    }.forEachIndexed { i, row ->
        add(row)
        if (i < (items.size - 1))
            add(Divider100Item("divider_${row.searchItem.id}"))
    }
}

/** [searchItemText] for callers that pass the item as an argument. */
@JvmName("searchItemTextOf")
fun searchItemText(item: SearchItemModel, context: Context, distance: String?): String = item.searchItemText(context, distance)

/**
 * The subtitle depends on the item's kind, and searchItemText passes its distance argument in as
 * refmap. A custom location shows only that text, or an empty string when it is null.
 */
fun SearchItemModel.searchItemText(context: Context, refmap: String?): String  =
    when(this) {
        is SearchItemModel.Place -> place.getPlaceSubtitle(context, refmap).orEmpty()
        is SearchItemModel.TransitStop -> transitStop.buildStopSubtitle(context, refmap, false).orEmpty()
        is SearchItemModel.CustomLocation -> buildString { refmap?.let { append(it) } }
        else -> throw IllegalStateException("Unknown search item type")
    }

fun buildGroupedResults(
    items: List<SearchItemModel>,
    context: Application,
    config: ConfigScope,
    currentLocation: GPSLocationModel?,
    isFirstHeading: Boolean,
    showUnits : Boolean,
    favourites: List<FavouriteItemModel>,
    distanceFormatter : DistanceFormatBase
) : List<Any> =
    buildList {

            // partition keeps the sorted order within each group. Anything that is neither a Place
            // nor a CustomLocation goes to stops.
            val (places, stops) = items.sortedWith(DayComparator(0)).run {
                partition { it is SearchItemModel.Place || it is SearchItemModel.CustomLocation}
            }

        // Any configured value other than "transit_stops", including null, puts places first.
        when (if (config.searchResultsPrimaryGroup == "transit_stops") SearchResultGroup.TransitStops else SearchResultGroup.Places) {
        SearchResultGroup.Places -> {
            if (places.isNotEmpty()) {
                addAll(buildSearchList(
                    context,
                    R.string.service_search_places_heading,
                    "places_heading",
                    isFirstHeading,
                    places,
                    favourites,
                    currentLocation,
                    showUnits,
                    distanceFormatter
                ))
            }
                    // The thick divider is added only when both sections exist, so a lone section
                    // has no stray divider.
                    if (places.isNotEmpty() && stops.isNotEmpty())
        add(DividerThickItem("divider_stops_heading"))

            if(stops.isNotEmpty()) {
                // isEmpty() is true only when no places section was added, so the stops heading
                // gets the first-heading margin only when it is really at the top.
                addAll(buildSearchList(
                    context,
                    R.string.service_search_stops_heading,
                    "stops_heading",
                    (isFirstHeading && isEmpty()),
                    stops,
                    favourites,
                    currentLocation,
                    showUnits,
                    distanceFormatter
                ))
            }
        }
        SearchResultGroup.TransitStops -> {

            if(stops.isNotEmpty()) {
                addAll(buildSearchList(
                    context,
                    R.string.service_search_stops_heading,
                    "stops_heading",
                    isFirstHeading,
                    stops,
                    favourites,
                    currentLocation,
                    showUnits,
                    distanceFormatter
                ))
            }
            // Same rule as in the places-first order, with its own divider id.
            if (places.isNotEmpty() && stops.isNotEmpty())
                add(DividerThickItem("divider_places_heading"))

            // As above, places count as first only when no stops section preceded them.
            if (places.isNotEmpty()) {
                addAll(buildSearchList(
                    context,
                    R.string.service_search_places_heading,
                    "places_heading",
                    (isFirstHeading && isEmpty()),
                    places,
                    favourites,
                    currentLocation,
                    showUnits,
                    distanceFormatter
                ))
            }
        }
        }
    }
