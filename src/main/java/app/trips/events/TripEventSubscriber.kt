/*
 * Feeds a trip manager's events to a trip event source for publishing and reports each published
 * result back to that manager.
 */
package app.trips.events

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import tripmanager.TripManager
import tripmanager.TripManagerListener

/**
 * Subscribes to the trip manager's event stream and publishes the events as they come in.
 */
internal class TripEventSubscriber(private val tripSource: () -> TripEventSource, val clock: Clock) : TripManagerListener {

    private val compositeDisposable = CompositeDisposable()

    override fun attach(tripManager: TripManager) {

        // distinctUntilChanged drops consecutive equal events. switchMap cancels an unfinished
        // publish when a newer event arrives, and onErrorComplete turns a failed publish into
        // completion so the main stream keeps running. tripSource is called again for each event.
        val tripEventSubscriptionListener = tripManager.tripEvents.distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { tripEvent -> tripSource().publish(tripEvent, clock.instant()).onErrorComplete() }
            .subscribe { tripManager.onEventPublished(it) }

        compositeDisposable.add(tripEventSubscriptionListener)
    }
}
