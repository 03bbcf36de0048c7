package app.util2

import io.reactivex.rxjava3.core.Single
import search.SearchApi

/** The helpers of AppUtils.kt as their callers name them (AppUtils.searchLocations(api, ...)). */
object AppUtils {
    /** [SearchApi.searchLocations] of [api]: the places and stops named like [query], near [lat]/[lng]. */
    fun searchLocations(api: SearchApi, query: String, lat: Double, lng: Double): Single<List<SearchLocation>> =
        api.searchLocations(query, lat, lng)
}
