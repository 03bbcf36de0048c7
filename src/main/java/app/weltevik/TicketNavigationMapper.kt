/*
 * Provides one RxJava mapping function whose behaviour depends on kind and on the object held in
 * target. Kind 0 switches a sensor stream on app state, 2 maps favourites through a resolver, 3
 * yields distinct app states, 4 builds an intent from a string, and any other kind, 1 included,
 * compares list sizes. The same class is also a Coil image target whose callbacks draw nothing.
 * Each kind must be paired with the matching target type, since every branch casts both target and
 * input without checks.
 */
package app.weltevik

import android.graphics.drawable.Drawable
import app.state.AppState
import app.appstate.AppStateIdle
import app.appstate.AppStates
import app.map.ReceiptStore
import app.session2.MultiTypeCallback
import app.tokens.TravelTokenHandler
import co.zenbevo.android.lib.lifecycle_utx.appState.ZenbeVoAppStateObserver
import co.zenbevo.android.lib.travel_tokens.impl.ZenbeVoPelmeTorManager
import co.zenbevo.android.lib.utils.sensors.ReactiveSensorObserver
import favourites.ArrivalsController
import favourites.FavouriteResolver
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext
import travel.nornerio.app.activities.ticket.ticketDisplay.navigation.TicketNavigationBarFragment
import coil.target.Target
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import io.reactivex.rxjava3.core.ObservableSource

/** Shared mapping function and image target; [kind] selects the mapping applied. */
class TicketNavigationMapper(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Function<Any, Any>, Target {

    override fun apply(session: Any): Any {

        return when (kind) {
            0 -> {
                // Only AppStates and AppStateIdle are matched: in AppStates the sensor data stream
                // runs, and idle returns a stream that never emits, so readings stop while idle.
                when (session as AppState) {
                    is AppStates -> {
                        val flow = target as TicketNavigationBarFragment

                        // Sensor stream errors go to a MultiTypeCallback of kind 26 holding the
                        // fragment, which supplies the stream to continue with.
                        ObservableOnErrorNext(
                            ObservableFromPublisher((flow.sensorObserver as ReactiveSensorObserver).observeSensorData()),
                            MultiTypeCallback(
                                26,
                                flow
                            ) as Function<Throwable, ObservableSource<Any>>
                        )
                    }
                    is AppStateIdle -> {
                        ObservableNever.INSTANCE
                    }
                }
            }
            2 -> {
                (target as ArrivalsController).source.map(FavouriteResolver(session as List<FavouriteItemModel>))
            }
            3 -> {
                // The Boolean input is checked by the cast but does not shape the result; both
                // values yield the manager's app-state stream with consecutive repeats dropped.
                session as Boolean
                (target as ZenbeVoPelmeTorManager).appStateObserver.states.distinctUntilChanged()
            }
            4 -> {
                (target as TravelTokenHandler).createIntent(session as String)
            }
            else -> {
                session as List<*>
                // True when the list has at least as many entries as the receipt store snapshot,
                // so 3 items against a snapshot of 3 gives true and 2 gives false.
                session.size >= (target as ReceiptStore).snapshot().size
            }
        }
    }

    /**
     * The Coil image target: a copy of coil-compose's own AsyncImagePainter start callback
     * (loading state with the placeholder), which calls the painter's private members. No app
     * code creates this class as an image target.
     */
    override fun onStart(placeholder: Drawable?) {
        // Every call throws, so a load started through this target fails at its start.
        throw IllegalStateException("kind Target: coil-compose AsyncImagePainter internal, not created by the app")
    }

    /**
     * onError and onSuccess ignore their drawable.
     */
    override fun onError(error: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
    }
}
