package app.infopanel

import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.functions.Predicate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Optional

/** What the panel's arrivals are worked out from: the selected stop, the clock's tick, the panel's state and the chosen time. */
data class ArrivalsRequest(
    val isStop: Boolean,
    val stop: Optional<TransitStopModel>,
    val now: ZonedDateTime,
    val expanded: Boolean,
    val time: Optional<LocalDateTime>,
    val hybridUnits: Boolean
)

/** What the panel header is worked out from. */
data class HeaderRequest(val selection: InfoPanelSelection, val stop: Optional<TransitStopModel>, val hybridUnits: Boolean)

/** What the selected stop's custom links are worked out from. */
data class CustomLinksRequest(
    val isStop: Boolean,
    val stop: Optional<TransitStopModel>,
    val expanded: Boolean,
    val hybridUnits: Boolean
)

/** The info panel view model's stateless steps (its three pipelines' selection mappers, combiners and filters). */
object InfoPanelFunctions {

    /** Whether the selection is a transit stop (only stops have arrivals). */
    @JvmField
    val ARRIVALS_SELECTION_MAPPER = Function<InfoPanelSelection, Boolean> { it is StopListItem }

    @JvmField
    val ARRIVALS_COMBINER =
        Function6<Boolean, Optional<TransitStopModel>, ZonedDateTime, Boolean, Optional<LocalDateTime>, Boolean, ArrivalsRequest> { isStop, stop, now, expanded, time, hybrid ->
            ArrivalsRequest(isStop, stop, now, expanded, time, hybrid)
        }

    /** Arrivals only for a selected stop (the deep-linked stop's panel is never told open). */
    @JvmField
    val ARRIVALS_FILTER = Predicate<ArrivalsRequest> { it.isStop && it.stop.isPresent }

    @JvmField
    val HEADER_SELECTION_MAPPER = Function<InfoPanelSelection, InfoPanelSelection> { it }

    @JvmField
    val HEADER_COMBINER = Function3<InfoPanelSelection, Optional<TransitStopModel>, Boolean, HeaderRequest> { selection, stop, hybrid ->
        HeaderRequest(selection, stop, hybrid)
    }

    /** A header for any selection but none ([ClearEvent]); a stop selection once its stop is known. */
    @JvmField
    val HEADER_FILTER = Predicate<HeaderRequest> { it.selection !is ClearEvent && (it.selection !is StopListItem || it.stop.isPresent) }

    @JvmField
    val CUSTOM_LINKS_SELECTION_MAPPER = Function<InfoPanelSelection, Boolean> { it is StopListItem }

    @JvmField
    val CUSTOM_LINKS_COMBINER = Function4<Boolean, Optional<TransitStopModel>, Boolean, Boolean, CustomLinksRequest> { isStop, stop, expanded, hybrid ->
        CustomLinksRequest(isStop, stop, expanded, hybrid)
    }

    /** Custom links only for a selected stop. */
    @JvmField
    val CUSTOM_LINKS_FILTER = Predicate<CustomLinksRequest> { it.isStop && it.stop.isPresent }

    /** The selections that name a stop (their stop becomes the pipelines' current stop). */
    @JvmField
    val SELECTION_FILTER = Predicate<InfoPanelSelection> { it is StopListItem }
}
