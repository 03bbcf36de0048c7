/*
 * Handles each trips stream event, chosen by kind. Kind 0 turns a fetch error into a Failure that
 * keeps the old trips. Kind 1 appends the fetched trips and emits Success. Kind 2 groups the trips
 * by day into TripGroups and posts a ViewState. Any other kind stores the user info as the
 * selected item, or null if it is invalid.
 */
package purchase.tripgroups

import app.account.model.UserInfo
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.util2.ResourceStateUtil
import co.zenbevo.android.lib.trips.models.PassengerTripListModel
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import java.math.BigDecimal
import java.time.temporal.ChronoUnit

class TripsCallback<T: Any>(private val owner: PassengerTripsViewModel, val kind: Int) : (T) -> Unit {
    override fun invoke(p1: T) {

        when (kind) {

            0/* take trips error*/ -> {
                val error = p1 as Throwable
                val oldValue = owner.stateSubject.value
                if (oldValue != null) {
                    owner.stateSubject.onNext(Failure(oldValue.get(), error))
                }
            }

            1/* take trips response */ -> (p1 as PassengerTripListModel).let{
                it.items.isEmpty()
                val old = owner.stateSubject.value
                if (old != null) {
                    // Fetched trips whose id is already held are dropped. For example, old [A, B]
                    // plus fetched [B, C] gives [A, B, C]. With no old list, the fetched list is
                    // used as is.
                    owner.stateSubject.onNext(Success(old.get()?.let { oldItems -> oldItems + it.items.filter { item ->   oldItems.none { it.passengerTripId == item.passengerTripId } } } ?: it.items))
                }
            }

            2 /*post view state */ -> (p1 as ValueHolder<List<PassengerTripModel>>).let { r ->
                val gps = r.get()?.groupBy { 
                    // Zeroing the time of day gives trips on one day the same key.
                    it.start.time.truncatedTo(ChronoUnit.DAYS) }
                    ?.mapKeys { (t, v) ->
                        TripGroup(t, Total(v.firstNotNullOfOrNull { it.fare?.total?.currency?.code }, v.fold(BigDecimal.valueOf(0L)) { sum, element -> sum + (element.fare?.total?.value ?: BigDecimal.ZERO)}), v)
                    }
                    ?.keys?.toList()
                    ?: emptyList()
                // Busy is true only for LoadingState. Items are empty when the holder has no list.
                owner.viewState.postValue(
                        ViewState(
                                busy = r is LoadingState,
                                items = gps,
                                error = ResourceStateUtil.exceptionOf(r)
                        )
                )
            }
            else /* selected account update */ -> (p1 as UserInfo).let {
                owner.selectedItem = it.takeIf { it.isValid() }
            }
        }
    }
}
