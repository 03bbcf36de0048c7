/*
 * Gives each reserve-flow dependency a stateless function class taking a Scope and a
 * ParametersHolder: fragments, view models, adapters, date pickers, the activity scope holder and
 * the error mapper. Each invoke forwards both arguments unchanged to a Scope extension factory, so
 * resolving other dependencies and reading parameters happen there. Koin calls invoke whenever a
 * definition must produce an instance; a factoryOf definition does so on every request and a
 * scopedOf one once per scope, so sharing is set by the declaration, not here.
 */
package travel.nornerio.app.activities.reserve

import app.navigation.ActivityScopeHolder
import app.reservation.ReservationTripAdapter
import app.reservations2.ReservationErrorMapper
import app.reservations2.TripSearchViewModel
import app.reserve.confirmation.ReservationConfirmationViewModel
import app.reserve.inbound.SelectInboundViewModel
import app.reserve.route.RouteAdapter
import co.zenbevo.android.lib.ui.datepicker.RangeDatePickerFragment
import co.zenbevo.android.lib.ui.datepicker.SingleDatePickerFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import outbound.OutboundViewModel
import passengers.ui.PassengerAdapter
import stops.StopsAdapter
import travel.nornerio.app.activities.reserve.confirmation.ReservationConfirmationFragment
import travel.nornerio.app.activities.reserve.dataCollection.DataCollectionFragment
import travel.nornerio.app.activities.reserve.passengers.SelectPassengersFragment
import travel.nornerio.app.activities.reserve.route.SelectRouteFragment
import travel.nornerio.app.activities.reserve.stops.destination.SelectDestinationFragment
import travel.nornerio.app.activities.reserve.stops.origin.SelectOriginFragment
import travel.nornerio.app.activities.reserve.trips.inbound.SelectInboundFragment
import travel.nornerio.app.activities.reserve.trips.outbound.SelectOutboundFragment

/*
 * The reserve activity scope's definitions (the compiled lambdas of its Koin viewModelOf/factoryOf/
 * scopedOf declarations, which the reserve module in app.app.bindings.DispatchLambda hands to Koin).
 * Each builds its instance through this package's Scope factory function of the same subject.
 */

class DataCollectionFragmentOf : (Scope, ParametersHolder) -> DataCollectionFragment {
    /**
     * params is passed through untouched, so the values a caller supplies when requesting the
     * fragment must be the ones, in the order, that DataCollectionFragmentFactory reads.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DataCollectionFragment = scope.DataCollectionFragmentFactory(params)
}

/**
 * Yields a PassengerAdapter; the class has no fields, so a single instance can serve every
 * request.
 */
class PassengerAdapterFactoryOf : (Scope, ParametersHolder) -> PassengerAdapter {
    override fun invoke(scope: Scope, params: ParametersHolder): PassengerAdapter = scope.PassengerAdapterFactory(params)
}

/**
 * Builds the library's range date picker; SingleDatePickerFragmentOf builds the one-date picker.
 */
class RangeDatePickerFragmentOf : (Scope, ParametersHolder) -> RangeDatePickerFragment {
    override fun invoke(scope: Scope, params: ParametersHolder): RangeDatePickerFragment = scope.RangeDatePickerFragmentFactory(params)
}

/**
 * The confirmation fragment and the confirmation view model below are separate definitions, each
 * with its own factory.
 */
class ReservationConfirmationFragmentOf : (Scope, ParametersHolder) -> ReservationConfirmationFragment {
    override fun invoke(scope: Scope, params: ParametersHolder): ReservationConfirmationFragment = scope.ReservationConfirmationFragmentFactory(params)
}

class ReservationConfirmationViewModelOf : (Scope, ParametersHolder) -> ReservationConfirmationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ReservationConfirmationViewModel = scope.ReservationConfirmationViewModelFactory(params)
}

/**
 * Yields the reservation trip adapter, distinct from RouteAdapter and StopsAdapter built further
 * down.
 */
class ReservationTripAdapterFactoryOf : (Scope, ParametersHolder) -> ReservationTripAdapter {
    override fun invoke(scope: Scope, params: ParametersHolder): ReservationTripAdapter = scope.ReservationTripAdapterFactory(params)
}

/**
 * The name gives the activity, not the subject: this one yields the scope's ActivityScopeHolder
 * and ReserveActivityScopedOf2 the ReservationErrorMapper.
 */
class ReserveActivityScopedOf1 : (Scope, ParametersHolder) -> ActivityScopeHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): ActivityScopeHolder = scope.ActivityScopeHolderFactory(params)
}

class ReserveActivityScopedOf2 : (Scope, ParametersHolder) -> ReservationErrorMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): ReservationErrorMapper = scope.ReservationErrorMapperFactory(params)
}

/**
 * Named after the activity, it builds the TripSearchViewModel.
 */
class ReserveActivityViewModelOf : (Scope, ParametersHolder) -> TripSearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TripSearchViewModel = scope.TripSearchViewModelFactory(params)
}

class RouteAdapterFactoryOf : (Scope, ParametersHolder) -> RouteAdapter {
    override fun invoke(scope: Scope, params: ParametersHolder): RouteAdapter = scope.RouteAdapterFactory(params)
}

/**
 * Destination and origin pickers have separate classes even though both fragments live under the
 * stops package.
 */
class SelectDestinationFragmentOf : (Scope, ParametersHolder) -> SelectDestinationFragment {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectDestinationFragment = scope.SelectDestinationFragmentFactory(params)
}

class SelectInboundFragmentOf : (Scope, ParametersHolder) -> SelectInboundFragment {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectInboundFragment = scope.SelectInboundFragmentFactory(params)
}

/**
 * Builds SelectInboundViewModel; the outbound counterpart is OutboundViewModel, built by
 * SelectOutboundViewModelOf.
 */
class SelectInboundViewModelOf : (Scope, ParametersHolder) -> SelectInboundViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectInboundViewModel = scope.SelectInboundViewModelFactory(params)
}

class SelectOriginFragmentOf : (Scope, ParametersHolder) -> SelectOriginFragment {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectOriginFragment = scope.SelectOriginFragmentFactory(params)
}

/**
 * Must stay internal: SelectOutboundFragment is an internal typealias, and a public class may not
 * expose it in the signature of its public invoke.
 */
internal class SelectOutboundFragmentOf : (Scope, ParametersHolder) -> SelectOutboundFragment {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectOutboundFragment = scope.SelectOutboundFragmentFactory(params)
}

/**
 * The name says SelectOutbound, but the type built is OutboundViewModel from the outbound package.
 */
class SelectOutboundViewModelOf : (Scope, ParametersHolder) -> OutboundViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): OutboundViewModel = scope.OutboundViewModelFactory(params)
}

/**
 * Builds the passenger selection fragment; the passenger adapter is a separate definition,
 * PassengerAdapterFactoryOf.
 */
class SelectPassengersFragmentOf : (Scope, ParametersHolder) -> SelectPassengersFragment {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectPassengersFragment = scope.SelectPassengersFragmentFactory(params)
}

class SelectRouteFragmentOf : (Scope, ParametersHolder) -> SelectRouteFragment {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectRouteFragment = scope.SelectRouteFragmentFactory(params)
}

class SingleDatePickerFragmentOf : (Scope, ParametersHolder) -> SingleDatePickerFragment {
    override fun invoke(scope: Scope, params: ParametersHolder): SingleDatePickerFragment = scope.SingleDatePickerFragmentFactory(params)
}

/**
 * Like every class here it adds no caching, so each call returns whatever StopsAdapterFactory
 * returns.
 */
class StopsAdapterFactoryOf : (Scope, ParametersHolder) -> StopsAdapter {
    override fun invoke(scope: Scope, params: ParametersHolder): StopsAdapter = scope.StopsAdapterFactory(params)
}
