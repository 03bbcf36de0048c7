/*
 * Packs several RxJava function shapes for the info panel into one class, with behaviour chosen by
 * an integer kind fixed in the companion constants. The one-argument apply narrows a selection to
 * an Optional of one item type. The three-, four- and six-argument applies unpack such Optionals,
 * together with a GPS Optional and flags, into PlaceData, CustomLocationData or StopData. test
 * decides which items or built snapshots pass. Only the one-argument apply and test read kind; the
 * multi-argument applies ignore it and differ only by which interface the caller invokes.
 */
package app.infopanel

import app.stop.monitor.StopTarget
import app.util2.OptionalUtil
import co.zenbevo.android.lib.location.GPSLocationModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.functions.Predicate
import java.time.LocalDateTime
import java.util.Optional

/**
 * The constructor is private, so the ten companion instances are the only ones and kind is always
 * 0 to 9.
 */
internal class ItemMappers private constructor(
    private val kind: Int
) : Function<Any, Any>, Function3<Any, Any, Any, Any>, Function4<Any, Any, Any, Any, Any>,
    Function6<Any, Any, Any, Any, Any, Any, Any>, Predicate<Any> {
    companion object {
        val AGENCY_OPTIONAL_MAPPER= ItemMappers(0)

        val CUSTOM_LOCATION_COMBINER= ItemMappers(1)

        val CUSTOM_LOCATION_VALID = ItemMappers(2)

        val VEHICLE_FILTER = ItemMappers(3)

        val STOP_OPTIONAL_MAPPER = ItemMappers(4)

        val CUSTOM_LOCATION_MAPPER = ItemMappers(5)

        val PLACE_MAPPER = ItemMappers(6)

        val NAME_FORMATTER = ItemMappers(7)

        val NAME_FORMATTER_ALT= ItemMappers(8)

        val NAME_FORMATTER_DEFAULT= ItemMappers(9)
    }

    // Wraps the selection in an Optional only when it is of the item type this kind filters for
    override fun apply(p1: Any): Any {
        // Throws ClassCastException if p1 is not an InfoPanelSelection. Kind 0 keeps
        // CustomLocation, kind 4 keeps StopListItem, and every other kind keeps PlaceListItem;
        // any mismatch gives an empty Optional.
        val item = p1 as InfoPanelSelection
        return when (kind) {
            0 -> if (item is CustomLocation)
                OptionalUtil.toOptional(item)
            else
                Optional.empty<Any>()
            4 -> if (item is StopListItem)
                OptionalUtil.toOptional(item)
            else
                Optional.empty<Any>()
            else -> if (item is PlaceListItem)
                OptionalUtil.toOptional(item)
            else
                Optional.empty<Any>()
        }
    }

    /**
     * Builds PlaceData from an Optional<PlaceListItem>, an Optional<GPSLocationModel> and a
     * Boolean. An empty first Optional leaves place, customName and isFavourite null, which the
     * default branch of test treats as failing. An empty second Optional only leaves userLocation
     * null.
     */
    override fun apply(p1: Any, p2: Any, p3: Any): Any {
        val placeListItem: Any? = (p1 as Optional<Any?>).orElse(null)
        val firstItem = placeListItem as PlaceListItem?
        val place = firstItem?.place
        val customName = (p1 as Optional<Any?>).orElse(null) as PlaceListItem?
        val name = customName?.customName
        val favouriteStop = (p1 as Optional<Any?>).orElse(null) as PlaceListItem?
        val favourite = favouriteStop?.isFavourite
        val location = (p2 as Optional<Any?>).orElse(null) as GPSLocationModel?
        return PlaceData(
            place,
            name,
            favourite,
            location,
            p3 as Boolean
        )
    }

    /**
     * Builds StopData from six arguments: Optional<StopListItem>, an Optional GPS location,
     * Optional<StopTarget>, a Boolean for customLinksEnabled, Optional<LocalDateTime> for
     * futureScheduleTime and a Boolean for useHybridDistanceUnits. A non-Boolean p4 or p6 throws
     * ClassCastException.
     */
    override fun apply(
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any,
        p5: Any,
        p6: Any
    ): Any {
        val stopListItem: Any? = (p1 as Optional<Any?>).orElse(null)
        val stop = stopListItem as StopListItem?
        val transitStopModel = stop?.stop
        val stop1 = (p1 as Optional<Any?>).orElse(null) as StopListItem?
        val customName = stop1?.customName
        val stop2 = (p1 as Optional<Any?>).orElse(null) as StopListItem?
        val isFavourite = stop2?.isFavourite
        val GPSLocationModel = (p2 as Optional<Any?>).orElse(null) as GPSLocationModel?
        val stopTarget = (p3 as Optional<Any?>).orElse(null) as StopTarget?
        val booleanObj = p4 as Boolean
        val localDateTime = (p5 as Optional<Any?>).orElse(null) as LocalDateTime?
        val booleanObj2 = p6 as Boolean
        return StopData(
            transitStopModel,
            customName,
            isFavourite,
            GPSLocationModel,
            stopTarget,
            booleanObj,
            localDateTime,
            booleanObj2
        )
    }

    /**
     * Kind 2 checks CustomLocationData, kind 3 passes only VehicleListItem, kind 6 checks
     * StopData, and every other kind checks PlaceData. A snapshot check passes only when the item
     * and isFavourite are both non-null, which happens only when the source Optional was present.
     * Input of another type throws ClassCastException in the cast branches.
     */
    override fun test(p1: Any): Boolean {
        return when (kind) {
            2 -> {
                val data = p1 as CustomLocationData
                data.customLocation != null && data.isFavourite != null
            }
            3 -> p1 is VehicleListItem
            6 -> {
                val data = p1 as StopData
                data.stop != null && data.isFavourite != null
            }
            else -> {
                val data = p1 as PlaceData
                data.place != null && data.isFavourite != null
            }
        }
    }

    /**
     * The argument order differs from the constructor's: p2 is the GPS Optional, while p3 becomes
     * customLinksEnabled and p4 becomes useHybridDistanceUnits.
     */
    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val customLocation: Any? = (p1 as Optional<Any?>).orElse(null)
        val customLocationItem = customLocation as CustomLocation?
        val customLocation2 = customLocationItem?.customLocation
        val customLocation3 = (p1 as Optional<Any?>).orElse(null) as CustomLocation?
        val customName = customLocation3?.customName
        val customLocation4 = (p1 as Optional<Any?>).orElse(null) as CustomLocation?
        val favourite = customLocation4?.favourite
        val booleanObj = p3 as Boolean
        val GPSLocationModel = (p2 as Optional<Any?>).orElse(null) as GPSLocationModel?
        val booleanObj2 = p4 as Boolean
        return CustomLocationData(
            customLocation2,
            customName,
            favourite,
            booleanObj,
            GPSLocationModel,
            booleanObj2
        )
    }
}
