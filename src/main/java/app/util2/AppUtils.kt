/*
 * Chooses between the API 31 edge-effect calls and older fallbacks by SDK level. It also runs a
 * location search that stores its results before mapping them.
 */
package app.util2

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import overscroll.CompatEdgeEffect
import overscroll.EdgeEffectApi31
import search.SearchApi
import searchhistory.SearchHistoryRepository
import searchhistory.SearchResultFilter

fun createEdgeEffect(context: Context): EdgeEffect {
    return if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.create(context, null)
    } else {
        CompatEdgeEffect(context)
    }
}

fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
    return if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.getDistance(edgeEffect)
    } else {
        // Below API 31 no pull distance is read, so callers get 0 here.
        0f
    }
}

fun pullEdge(edgeEffect: EdgeEffect, deltaDistance: Float) {
    if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, 0f)
    } else {
        edgeEffect.onPull(deltaDistance, 0f)
    }
}

fun SearchApi.searchLocations(query: String, lat: Double, lng: Double): Single<List<SearchLocation>> {
    // The cast throws ClassCastException if this SearchApi is not a SearchHistoryRepository.
    val repository = this as SearchHistoryRepository
    val scheduler = Schedulers.io()
    // The chain searches, stores each result under its query, then maps it through
    // SearchResultFilter. Subscription and delivery both stay on the io scheduler.
    return repository.service.search(query, lat, lng, null)
        .flatMap { result -> repository.storeResults(query, result) }
        .map(SearchResultFilter.mapper)
        .subscribeOn(scheduler)
        .observeOn(scheduler)
}
