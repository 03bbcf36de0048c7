/*
 * One class serves as both an RxJava predicate and a mapping function, with its behaviour chosen
 * by kind, and the companion holds one shared instance per kind. As a predicate, kind 0 passes its
 * Boolean input through, and every other kind rejects LoadingState values. As a function, kind 1
 * maps an Optional, kind 2 wraps a stop-call list in Success, and all other kinds keep only the
 * transit-stop favourites.
 */
package app.stopcalls

import app.disruptions.MappingFunction
import app.lambdas2.LambdaDispatcher
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.transit_api.model.TransitStopCallListModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

class StopCallsFilter(
        val kind: Int) : Predicate<Any>, Function<Any, Any> {
    override fun apply(data: Any): Any = when (kind) {
        1 -> data.applyOptionToBooking()
        2 -> data.applyBookingToStopCalls()
        else -> data.applyFilterFavourites()
    }

    override fun test(t: Any) = when (kind) {
        // The input must be a Boolean here, otherwise the cast throws ClassCastException.
        0 -> (t as Boolean)
        else -> t !is LoadingState<*>
    }

    /**
     * Non-list input throws. Elements of other types are dropped, so an empty list or a list with
     * no transit stops gives an empty list.
     */
    private fun Any?.applyFilterFavourites(): List<FavouriteItemModel> = (this as List<*>).filterIsInstance<FavouriteItemModel.TransitStop>()

    /**
     * An empty Optional stays empty, and a present value is replaced by the result of the mapping
     * function.
     */
    private fun Any?.applyOptionToBooking(): Optional<*> =
            (this as Optional<*>).map(MappingFunction(LambdaDispatcher(19), 7))

    private fun Any?.applyBookingToStopCalls(): ValueHolder<TransitStopCallListModel> =
            Success(this as TransitStopCallListModel)

    companion object {
        @JvmField
        val IS_TRUE = StopCallsFilter(0)

        @JvmField
        val MAP_OPTIONAL = StopCallsFilter(1)

        @JvmField
        val TO_SUCCESS = StopCallsFilter(2)

        @JvmField
        val NOT_LOADING = StopCallsFilter(3)

        @JvmField
        val TRANSIT_STOPS = StopCallsFilter(4)
    }
}
