package co.zenbevo.android.lib.transit_api.impl

import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom
import co.zenbevo.android.lib.models_common.icons.StopDensity
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import collection.LruCache2
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.Clock
import java.time.LocalDateTime
import density.DensityProvider
import stoplist.state.StopApi
import stops.BoundingBox
import stops.MapPreferences
import stops.RadiusSearch
import stops.SearchArea
import stops.StopConfig
import stops.StopDataSource
import app.settings.StopModelMapper
import app.settings.StopQueryCallable

class ZenbeVoTransitStopSource(
    val stopApi: StopApi,
    val dataSource: StopDataSource,
    val densityProvider: DensityProvider,
    val config: StopConfig,
    val cache: LruCache2<Any>,
    val clock: Clock
) : MapPreferences {
    val disposables = CompositeDisposable()

    /** The stop API the requests go to. */
    val service: StopApi
        get() = stopApi

    /** The same stop API, under the name the stop-calls screen reads it. */
    val api: StopApi
        get() = stopApi

    /** The local stop store, under the name the stop-saving mapper reads it. */
    val stopStore: StopDataSource
        get() = dataSource

    fun requestStops(api: StopApi, area: SearchArea): Single<TransitStopListModel> {
        // Latitudes are passed before longitudes. toInt truncates the radius to whole metres.
        val single = when (area) {
            is BoundingBox -> api.getStopsInBoundingBox(
                area.minLatitude,
                area.maxLatitude,
                area.minLongitude,
                area.maxLongitude,
                requestDensities(area)
            )
            is RadiusSearch -> api.getStopsInRadius(
                area.latitude,
                area.longitude,
                area.radius.toInt(),
                requestDensities(area)
            )
        }
        // Flags are read when the Single is built, not on subscription.
        val flags = densityProvider.config
        return when (flags.transitStopRequireIcon) {
            true -> single.map(NoIconStopCheck(area))
            false -> single
        }
    }

    override fun queryTimetable(primaryCode: String): Single<TransitStopArrivalListModel> =
        stopApi.getArrivals(primaryCode, null)

    /**
     * Scales the box by the given factor around its centre.
     */
    fun scaleBoundingBox(box: BoundingBox, factor: Double): BoundingBox {
        // width is the latitude span and height the longitude span. Example: latitudes 10..20 with
        // factor 2 become 5..25, keeping centre 15.
        val width = box.maxLatitude - box.minLatitude
        val height = box.maxLongitude - box.minLongitude
        val scaledWidth = width * factor
        val scaledHeight = height * factor
        val minLatitude = box.minLatitude - (scaledWidth - width) / 2
        val minLongitude = box.minLongitude - (scaledHeight - height) / 2
        return BoundingBox(
            minLatitude,
            minLatitude + scaledWidth,
            minLongitude,
            minLongitude + scaledHeight,
            box.includeHighDensity
        )
    }

    /**
     * Densities to request for the given area, as a comma-separated list.
     */
    fun requestDensities(area: SearchArea): String {
        // An empty list joins to an empty string. Otherwise only Low is requested.
        val densities = when (area.includesAllDensities()) {
            true -> emptyList()
            false -> listOf(StopDensity.Low)
        }
        return densities.joinToString(",", transform = DensityNameSelector)
    }

    /** The stored stop with [primaryCode], or nothing when it is not stored. */
    fun getByPrimaryCode(primaryCode: String): Maybe<TransitStopModel> = run {
        val store = dataSource as ZenbeVoTransitStopRoomStore
        val query = RoomSQLiteQuery.acquire("SELECT * FROM TransitStop WHERE primaryCode = ?", 1)
        query.bindString(1, primaryCode)
        // Kind 0 answers null for no row (kind 4, observeByPrimaryCode's, fails), which makes this empty.
        Maybe.fromCallable(StopQueryCallable(store.getStopDao(), query, 0)).map { StopModelMapper(store, 1).apply(it) as TransitStopModel }
            .subscribeOn(Schedulers.io())
    }

    /** The stop with [primaryCode] from the API; fails when the API knows none. */
    fun queryApi(primaryCode: String): Single<TransitStopModel> =
        stopApi.getStops(primaryCode).map { it.stops.first() }

    /**
     * Observes the stored stop with the given primary code; re-emits whenever either table changes.
     */
    fun observeByPrimaryCode(primaryCode: String) = run {
        // Throws ClassCastException unless dataSource is the Room store.
        val store = dataSource as ZenbeVoTransitStopRoomStore
        val dao = store.getStopDao()
        // The argument count 1 matches the single placeholder bound below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM TransitStop WHERE primaryCode = ?", 1)
        query.bindString(1, primaryCode)
        val tables = arrayOf("TransitStopRouteJoin", "TransitStop")
        // true runs each query inside a transaction.
        RxRoom.createObservable(dao.db, true, tables, StopQueryCallable(dao, query, 4))
            .map { StopModelMapper(store, 1).apply(it!!) }
    }

    /** The stored stop with [primaryCode], again whenever the stop tables change (the map's event handler takes the first). */
    fun getTransitStopByPrimaryCode(primaryCode: String): io.reactivex.rxjava3.core.Observable<TransitStopModel> =
        observeByPrimaryCode(primaryCode).map { it as TransitStopModel }

    /** Every stored stop, again whenever the stop tables change. */
    val stops: io.reactivex.rxjava3.core.Observable<List<TransitStopModel>>
        get() = run {
            val store = dataSource as ZenbeVoTransitStopRoomStore
            val dao = store.getStopDao()
            val query = RoomSQLiteQuery.acquire("SELECT * FROM TransitStop", 0)
            @Suppress("UNCHECKED_CAST")
            RxRoom.createObservable(dao.db, true, arrayOf("TransitStopRouteJoin", "TransitStop"), StopQueryCallable(dao, query, 1))
                .map { StopModelMapper(store, 0).apply(it!!) as List<TransitStopModel> }
        }

    /** The arrivals last fetched for [primaryCode] for the current time (see [cacheStop]), if any. */
    fun getCachedStop(primaryCode: String): TransitStopArrivalListModel? =
        cache.get(primaryCode) as TransitStopArrivalListModel?

    /** Whether [stop]'s arrivals are younger than the real-time refresh interval. */
    fun isFresh(stop: TransitStopArrivalListModel?): Boolean =
        stop != null && stop.timestamp.toInstant().isAfter(clock.instant().minusSeconds(densityProvider.config.rtiRefreshIntervalSecs))

    /** The fetched arrivals, under the code they were asked for when the answer leaves it out. */
    fun toStop(primaryCode: String, response: TransitStopArrivalListModel): TransitStopArrivalListModel =
        if (response.primaryCode.isEmpty()) response.copy(primaryCode = primaryCode) else response

    /**
     * Keeps [stop] as [primaryCode]'s arrivals. Only arrivals for the current time (a null [time])
     * are kept, since the cache is read by code alone.
     */
    fun cacheStop(primaryCode: String, time: LocalDateTime?, stop: TransitStopArrivalListModel) {
        if (time == null) {
            cache.put(primaryCode, stop)
        }
    }
}
