/*
 * Wraps one decoded passenger event in a one-item list and sends it through the worker's events
 * API; the worker's createWork runs this inside flatMapCompletable.
 */
package co.zenbevo.android.lib.passenger_events.impl

import co.zenbevo.android.lib.passenger_events.model.PassengerEventModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager

class PassengerEventSender(val worker: ZenbeVoPassengerEventWorker) : Function<PassengerEventModel, Completable> {
    override fun apply(model: PassengerEventModel): Completable {
        val api = worker.passengerEventsApi
        val events = listOf(model)
        // The bearer header comes from the user that performWithUser passes to the lambda.
        return worker.userManager.performWithUser { api.send(it.token.getBearerHeader(), events) }
    }
}
