package app.mapping

import app.payment.stripe.StripePaymentMethod
import co.zenbevo.android.lib.payment.stripe.model.StripeSession
import app.arrivals.panel.ArrivalsViewModel
import app.reservations2.TripSearchViewModel
import app.resource.Success
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Payment session mappings chosen by [kind], on the handler [owner] that opened the session:
 * - 24: a Stripe payment session, as the payments backend sends it (its JSON), as the StripeSession.
 * - 13 (the arrivals panel's view model): whether the selected time lies within the live look-ahead,
 *   as reload ticks: every live refresh interval while it does, once otherwise.
 * - 14 (the selected stop, an Optional): the stop's stored list paired with the stop.
 * - 12 (the trip search's view model): the bookable routes as loaded become the routes' state, which
 *   is posted to the view model's routes (as its own route fetch does) and returned.
 */
class MappingFunction(val kind: Int, val owner: Any) : Function<Any, Any> {
    override fun apply(session: Any): Any = when (kind) {
        24 -> (owner as StripePaymentMethod).transformer.decodeFromString(StripeSession.serializer(), session as String)
        13 -> if (session as Boolean) {
            Observable.interval(0, (owner as ArrivalsViewModel).config.rtiRefreshIntervalSecs, TimeUnit.SECONDS)
        } else {
            Observable.just(0L)
        }
        12 -> Success(session).also { (owner as TripSearchViewModel).routesLiveData.postValue(it) }
        14 -> Pair((owner as Optional<*>).get(), (session as Optional<*>).orElse(null))
        else -> throw IllegalStateException("MappingFunction kind $kind is not used by the app")
    }
}
