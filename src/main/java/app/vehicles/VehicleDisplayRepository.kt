/*
 * Answers vehicle queries by turning a radius or box query into a latitude-longitude window. When
 * that window misses a configured service area it skips the network, and otherwise it asks the API
 * for vehicles inside a formatted box. Endpoint and key are read through bodsConfig on every call,
 * while the lazy values and the service area are fixed at first use. At construction the
 * repository subscribes to agency states, turning each list into an id-to-name map before passing
 * it on.
 */
package app.vehicles

import app.quatezo.BodsSettings
import bods.BodsService as DividerItem
import com.javadocmd.simplelatlng.util.LatLngConfig
import geo.BoundingBox
import app.location.AgencyContract
import app.mapping.Dispatcher
import app.dispatch2.CallbackDispatcher
import agency.links.ActionConsumer
import handlers.TaskHandler
import mappers.ResponseMapper
import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import com.javadocmd.simplelatlng.LatLng
import geo.toBoundingBox
import com.javadocmd.simplelatlng.util.LengthUnit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.Clock
import java.util.Locale
import geo.DvdApiKey

class VehicleDisplayRepository(
    private val api: DividerItem,
    private val settingsProvider: BodsSettings,
    val clock: Clock,
    agencyContract: AgencyContract
) : DvdApiKey {
    override val id = "BODS"
    /**
     * These three lazy values are read from settings once, on first use; later settings changes do
     * not reach them.
     */
    val maxRadius by lazy { bodsConfig.bodsMidOccupancyThreshold }
    val enabled by lazy { bodsConfig.bodsUseAgencyColor }
    val region by lazy { bodsConfig.bodsVehicleColor }
    /**
     * Expects four comma-separated numbers; parts that don't parse are dropped, so any count other
     * than four leaves the area null. For "50,-1,51,0" the corners are latitude 50, longitude 0
     * and latitude 51, longitude -1.
     */
    private val serviceArea by lazy {
        bodsConfig.bodsRegionFilter
            .split(",")
            .mapNotNull { it.toDoubleOrNull() }
            .takeIf { it.size == 4 }
            ?.let {
                // A rejected box also yields null, which turns off the service-area check instead
                // of failing the lazy read.
                try {
                    BoundingBox(
                        LatLng(it[0], it[3]),
                        LatLng(it[2], it[1])
                    )
                } catch (t: IllegalArgumentException) {
                    null
                }
            }
    }

    var agencyNames: Map<String, String> = mapOf()

    /**
     * Runs once per instance: each emitted agency list becomes an id-to-name map, then goes
     * through the two dispatchers built with this repository.
     */
    init {
        CompositeDisposable().add(
            agencyContract.observeAgencyStates()
                .map(AgencyMapper)
                .map(Dispatcher(4, this))
                .subscribeBy(onNext = CallbackDispatcher(5, this)::invoke)
        )
    }

    val bodsConfig get() = settingsProvider.bodsConfig

    override fun fetchVehicles(
        query: VehicleDisplayQuery,
        routeId: String?,
        operatorId: String?,
        vehicleDirection: VehicleDirectionModel?
    ): Single<VehicleDisplayListModel> {
        // This window serves only the service-area check; the box sent to the API comes from
        // adjustedQuery below.
        val bbQuery =
            when (query) {
                is VehicleDisplayQuery.Radius -> {
                    val center = LatLng(query.latitude, query.longitude)
                    // With a 500 m radius the span is 1000 m, about 0.009 degrees of latitude for
                    // an Earth radius near 6,371 km; at latitude 60 the cosine of 0.5 doubles the
                    // longitude extent to about 0.018 degrees.
                    val span = query.radiusMetres * 2.0
                    // Converts the distance into latitude and longitude extents around the centre
                    BoundingBox(center, 0.0, 0.0).apply {
                        setWindow(
                            center,
                            Math.toDegrees(span / LatLngConfig.getEarthRadius(LengthUnit.METER)),
                            Math.toDegrees(span / (Math.cos(Math.toRadians(center.latitude)) * LatLngConfig.getEarthRadius(LengthUnit.METER)))
                        )
                    }
                }
                is VehicleDisplayQuery.BoundingBox ->
                    BoundingBox(
                        LatLng(query.maxLatitude, query.maxLongitude),
                        LatLng(query.minLatitude, query.minLongitude)
                    )
            }
        // A missing or invalid service area lets every query through.
        val area = serviceArea
        val overlapsServiceArea = if (area == null) {
            true
        } else {
            // The windows' latitudes overlap and their longitudes too, an east edge below the west
            // edge wrapping around the 180th meridian.
            area.overlaps(bbQuery)
        }
        // Outside the area the result is a pair of empty lists and the API is not called.
        if (!overlapsServiceArea)
            return Single.just(VehicleDisplayListModel(listOf(), listOf()))
        val servicesUrl = bodsConfig.bodsEndpoint
        val apiKey = bodsConfig.bodsKey
        val adjustedQuery = when (query) {
            is VehicleDisplayQuery.BoundingBox -> query
            is VehicleDisplayQuery.Radius -> query.toBoundingBox()
        }
        // Six fixed decimals under Locale.ROOT keep a dot as the decimal separator whatever the
        // device locale; the order is min longitude, min latitude, max longitude, max latitude.
        val boundingBox = listOf(
            "%.6f".format(Locale.ROOT, adjustedQuery.minLongitude),
            "%.6f".format(Locale.ROOT, adjustedQuery.minLatitude),
            "%.6f".format(Locale.ROOT, adjustedQuery.maxLongitude),
            "%.6f".format(Locale.ROOT, adjustedQuery.maxLatitude)
        ).joinToString(",")
        // Every "UK_TNDS_NOC_" occurrence is removed from the operator id, so "UK_TNDS_NOC_ABC" is
        // sent as "ABC"; a null route or operator stays null. The response then passes through
        // both mappers, and errors reach the consumer while still flowing on to the subscriber.
        return api.fetchVehicles(
                servicesUrl = servicesUrl,
                apiKey = apiKey,
                boundingBox = boundingBox,
                lineRef = routeId,
                operator = operatorId?.replace("UK_TNDS_NOC_", ""),
                elapsedThreshold = null
            )
            .map(TaskHandler(4, this))
            .map(ResponseMapper(6, this))
            .doOnError(ActionConsumer(2, this))
    }
}
