package app.favourites

import app.infopanel.CustomLocation
import app.infopanel.InfoPanelSelection
import app.infopanel.PlaceListItem
import app.infopanel.StopListItem
import app.infopanel.VehicleListItem
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.util2.OptionalUtil
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import java.util.Optional

/**
 * One class serves every mapper; the kind picks the branch inside each apply overload. All inputs
 * are cast unchecked, so a wrong input type throws ClassCastException.
 */
class FavouriteMappers(
    val kind: Int
) : Function<Any, Any>,
    Function3<Any, Any, Any, Any>,
    BiFunction<Any, Any, Any> {

    /**
     * Only kinds 0 to 4 and 7 to 11 have their own branch here; every other kind falls to the last
     * one.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            // presentOrTrue
            0 -> {
                (value as Optional<Boolean>).orElse(true)
            }
            // customLocationFilter
            1 -> {
                (value as List<FavouriteItemModel>)
                    .filterIsInstance<FavouriteItemModel.CustomLocation>()
            }
            // customLocationMapper
            2 -> {
                // The input must be an InfoPanelSelection; only the subtype check is soft. The
                // same holds for the other selection mappers.
                OptionalUtil.toOptional(value as InfoPanelSelection as? CustomLocation)
            }
            // placeFilter
            3 -> {
                (value as List<FavouriteItemModel>)
                    .filterIsInstance<FavouriteItemModel.Place>()
            }
            // placeMapper
            4 -> {
                OptionalUtil.toOptional(value as InfoPanelSelection as? PlaceListItem)
            }
            // vehicleMapper
            7 -> {
                OptionalUtil.toOptional(value as InfoPanelSelection as? VehicleListItem)
            }
            // transitStopsSource
            8 -> {
                // While loading, any stops already held are passed on, or an empty list if there
                // are none. A failure maps to ObservableNever, which neither emits nor completes.
                when (val transitStops = value as ValueHolder<TransitStopListModel>) {
                    is LoadingState -> Observable.just(transitStops.value?.stops.orEmpty())
                    is Success -> Observable.just(transitStops.value.stops)
                    is Failure -> ObservableNever.INSTANCE
                    else -> ObservableNever.INSTANCE
                }
            }
            // agencyLocationSelector
            9 -> {
                (value as Optional<AgencyCustomLocationModel>).get()
            }
            // transitStopFilter
            10 -> {
                value as List<FavouriteItemModel>
                value.filterIsInstance<FavouriteItemModel.TransitStop>()
            }
            // transitStopMapper
            11 -> {
                OptionalUtil.toOptional(value as InfoPanelSelection as? StopListItem)
            }
            // successCheck
            else -> {
                // True only for LoadingState; Success and Failure both give false.
                value as ValueHolder<*>
                value is LoadingState<*>
            }
        }
    }

    /**
     * Ignores kind. It joins the codes of flags that are present and true, always in the order ve,
     * tr, tn. Example: true, empty, true gives "ve,tn"; all empty or false gives "".
     */
    override fun apply(vehicles: Any, traffic: Any, transit: Any): Any {
        val vehicles = vehicles as Optional<Boolean>
        val traffic = traffic as Optional<Boolean>
        val transit = transit as Optional<Boolean>
        return listOfNotNull(
            vehicles.orElse(null)?.takeIf { it }?.let { "ve" },
            traffic.orElse(null)?.takeIf { it }?.let { "tr" },
            transit.orElse(null)?.takeIf { it }?.let { "tn" },
        ).joinToString(",")
    }

    override fun apply(enabled: Any, preferenceHidden: Any): Any {
        return when (kind) {
            // enabledOrPreferenceHidden
            6 -> {
                // True when disabled or when the preference is hidden. Example: enabled true and
                // hidden false gives false.
                !(enabled as Boolean) || preferenceHidden as Boolean
            }
            // true unless the preference is hidden, otherwise the enabled value
            else -> {
                (!(preferenceHidden as Boolean)).takeIf { it } ?: enabled as Boolean
            }
        }
    }

    companion object {
        /** Unwraps an [Optional] flag, defaulting to `true` when it is empty. */
        @JvmField
        val presentOrTrue = FavouriteMappers(0)

        /** Keeps only the [FavouriteItemModel.CustomLocation] items of a favourites list. */
        @JvmField
        val customLocationFilter = FavouriteMappers(1)

        /** Maps an [InfoPanelSelection] to an [Optional] that is empty unless it is a [CustomLocation]. */
        @JvmField
        val customLocationMapper = FavouriteMappers(2)

        /** Keeps only the [FavouriteItemModel.Place] items of a favourites list. */
        @JvmField
        val placeFilter = FavouriteMappers(3)

        /** Maps an [InfoPanelSelection] to an [Optional] that is empty unless it is a [PlaceListItem]. */
        @JvmField
        val placeMapper = FavouriteMappers(4)

        /**
         * Used through the three-argument apply, which does not read kind.
         */
        @JvmField
        val layerCodes = FavouriteMappers(5)

        /**
         * Two-argument mapper: true when disabled or the preference is hidden.
         */
        @JvmField
        val enabledOrPreferenceHidden = FavouriteMappers(6)

        /** Maps an [InfoPanelSelection] to an [Optional] that is empty unless it is a [VehicleListItem]. */
        @JvmField
        val vehicleMapper = FavouriteMappers(7)

        /** Maps a [TransitStopListModel] holder to an observable of its stops; failures never emit. */
        @JvmField
        val transitStopsSource = FavouriteMappers(8)

        /** Unwraps a present [AgencyCustomLocationModel]. */
        @JvmField
        val agencyLocationSelector = FavouriteMappers(9)

        /** Keeps only the [FavouriteItemModel.TransitStop] items of a favourites list. */
        @JvmField
        val transitStopFilter = FavouriteMappers(10)

        /** Maps an [InfoPanelSelection] to an [Optional] that is empty unless it is a [StopListItem]. */
        @JvmField
        val transitStopMapper = FavouriteMappers(11)

        /**
         * Reaches the last branch of the one-argument apply.
         */
        @JvmField
        val successCheck = FavouriteMappers(12)

        /**
         * Takes the last branch of the two-argument apply.
         */
        @JvmField
        val shownOrEnabled = FavouriteMappers(13)
    }
}
