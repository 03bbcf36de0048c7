/*
 * Bundles unrelated callbacks and mappers into one class: mode picks the behaviour, and first and
 * second hold what that mode needs, as set by the matching constructor. In mode 0 it is the
 * per-state mapper that whenAuthorized in AuthManager switches over, passing a token on or
 * requesting one refresh. Modes 5 and 8 hold back a watch request when another target is already
 * watched, and mode 3 drives a timed location stream. The branches cast first and second without
 * checks, so an instance must come from the constructor that matches its mode.
 */
package app.auth

import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.WindowInsetsAnimation
import app.arrivals.panel.ArrivalsState
import app.arrivals.panel.WatchItem
import app.concurrent.ResultCallback
import androidx.core.graphics.Insets
import app.http.HttpCall
import okhttp3.Callback
import app.http.HttpResponse
import app.infopanel.InfoPanelEvent
import app.infopanel.WatchStopEvent
import app.map.overlay.MapLocationPresenter
import app.maps.listeners.TaggedDelegate
import app.measurement.HostState
import app.scheduling.ProcessorRunnable
import app.state.AppState
import app.state.AppStates
import app.state.IdleAppState
import app.stop.monitor.StopTarget
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.util2.DateTimeUtils
import io.reactivex.rxjava3.core.Observable
import app.workdb.WorkProcessor
import androidx.work.impl.StartStopToken
import co.zenbevo.android.lib.account_api.impl.AccountManagerImpl
import co.zenbevo.android.lib.location.GPSLocationModel
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.measurement.internal.zzmu
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.internal.operators.single.SingleNever
import java.io.IOException
import java.time.Duration
import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import purchase.CompositeLambda
import purchase.PurchaseService
import travel.nornerio.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment
import app.util2.JsonConverter

/**
 * Shared callback and mapper whose behaviour is selected by [mode].
 */
@Suppress("UNCHECKED_CAST")
class DispatchAdapter private constructor(
    @JvmField val mode: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : Function<Any, Any>, Callback, ResultCallback<Any?> {
    /**
     * Mode is the second argument here; whenAuthorized uses this form, which gives first = the
     * AuthManager and second = a BooleanRef.
     */
    constructor(value: Any?, kind: Int, extra: Any?) : this(kind, value, extra)

    /**
     * Argument order is swapped: the second parameter becomes first and the third becomes second.
     */
    constructor(mode: Int, second: Any?, first: Any?, flag: Boolean) : this(mode, first, second)

    /**
     * The binder's interface descriptor picks the target: a plain messenger is kept in first, the
     * compat form in second, and the other field is null. Any other descriptor is logged and
     * rejected with RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(token: IBinder) : this(mode = 12, first = null, second = null) {
        val descriptor = token.interfaceDescriptor
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            first = Messenger(token)
            second = null
        } else if (Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            second = zzd(token)
            first = null
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: $descriptor")
            throw RemoteException()
        }
    }

    /**
     * enqueueWork relies on this constructor, and its cast requires workTaskExecutor to be a
     * WorkManagerTaskExecutor.
     */
    constructor(processor: WorkProcessor, workTaskExecutor: TaskExecutor) : this(mode = 7, first = processor, second = workTaskExecutor)

    constructor() : this(mode = 9, first = null, second = null) {
        throw IllegalStateException("kind 9: library internal (a 25-entry cache and a registry), not created by the app")
    }

    /**
     * Keeps the animation's lower and upper bounds as compat Insets in first and second, which
     * toString reports.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(mode = 4, first = Insets.toCompatInsets(bounds.getLowerBound()), second = Insets.toCompatInsets(bounds.getUpperBound()))

    /**
     * CameraX Camera2CameraImpl's release-session callback (private state of the camera).
     */
    override fun onSuccess(value: Any?) {
        throw IllegalStateException("kind camera-release: CameraX Camera2CameraImpl internal, not created by the app")
    }

    override fun onError(error: Throwable) {
        when (mode) {
            // Play-services measurement's registerTriggerAsync failure callback.
            1 -> throw IllegalStateException("kind 1: play-services-measurement internal, not created by the app")
            else -> return
        }
    }

    private fun handleError(error: Throwable) {}

    override fun apply(value: Any): Any {
        when (mode) {
            // Runs once per state from the switchMap in whenAuthorized; second is a BooleanRef
            // that starts true and allows at most one refresh request per call.
            0 -> {
                val state = value as AuthState
                if (state is TokenState) {
                    val ref = second as Ref.BooleanRef
                    val currentToken = state.tokenModel
                    val manager = first as AuthManager

                    // Example: an expiry of 12:00 gives a threshold of 11:55, so at 11:56 a valid
                    // token with the flag still set needs a refresh; at 11:54 it is used as is.
                    val needsRefresh = currentToken.isValid() &&
                        DateTimeUtils.now(manager.clock).isAfter(currentToken.expiryDate.minus(Duration.ofMinutes(5))) &&
                        ref.element

                    return if (needsRefresh) {
                        // The flag is cleared before publishing because the RefreshingState comes
                        // back through this same mapper, and a later token must not start another
                        // refresh.
                        ref.element = false

                        manager.tokenSubject.onNext(
                            RefreshingState(currentToken)
                        )

                        // A Single that never emits makes the switchMap wait for the next state
                        // from tokenSubject instead of handing out the near-expiry token.
                        SingleNever.INSTANCE
                    } else {
                        Single.just(currentToken)
                    }
                } else if (state is RefreshingState) {
                    (second as Ref.BooleanRef).element = false
                    // While refreshing no token is handed out, and the flag stays cleared, so the
                    // next TokenState passes straight through even if it is still close to expiry.
                    return SingleNever.INSTANCE
                } else if (state is AuthError) {
                    // An error state fails the switched stream with its own Throwable, which
                    // reaches the caller's Single as an error.
                    throw state.error
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            // First is a MapLocationPresenter and second a GPSLocationModel; an active app state
            // emits at once and then on a timer, and an idle state emits nothing.
            3 -> {
                val state = value as AppState
                return if (state is AppStates) {
                    // The period is a tenth of intervalSeconds by integer division: 30 gives 3
                    // seconds, 25 gives 2.
                    Observable.interval(
                        0L,
                        ((first as MapLocationPresenter).intervalSeconds.value as Number).toLong() / 10,
                        TimeUnit.SECONDS
                    ).map(
                        TaggedDelegate(21, second as GPSLocationModel)
                    )
                } else if (state is IdleAppState) {
                    ObservableNever.INSTANCE
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            // Value holds the stop target already being watched, if any, and first holds the event
            // asking to watch a stop.
            5 -> {
                val selection = value as Optional<Any?>
                val target = selection.orElse(null) as StopTarget?
                val event = first as InfoPanelEvent

                return if (target != null) {
                    val watchStopEvent = event as WatchStopEvent
                    val stopId = watchStopEvent.stopId
                    val differs = target.stopId != stopId
                    val otherTarget = if (differs) target else null

                    // A target on another stop holds the event back: the host fragment keeps it
                    // and shows the already-watching dialog, and the never-emitting Single stops
                    // it going further. The same stop, or no target, lets it through.
                    return if (otherTarget != null) {
                        SingleNever.INSTANCE.also {
                            val infoPanelHost = second as InfoPanelContentFragment
                            infoPanelHost.watchStopEvent = watchStopEvent
                            infoPanelHost.showAlreadyWatchingDialog()
                        }
                    } else {
                        Single.just(event)
                    }
                } else {
                    Single.just(event)
                }
            }
            // Mirrors mode 5 for an arrivals item; a target counts as different if either its stop
            // id or its arrival id differs.
            8 -> {
                val selection = value as Optional<Any?>
                val target = selection.orElse(null) as StopTarget?
                val arrivalsState = first as ArrivalsState

                return if (target != null) {
                    val watchItem = arrivalsState as WatchItem
                    val stopId = watchItem.stopId
                    val differs = target.stopId != stopId || target.arrivalId != watchItem.arrivalId
                    val otherTarget = if (differs) target else null

                    return if (otherTarget != null) {
                        SingleNever.INSTANCE.also {
                            val arrivalsFragment = second as ArrivalsFragment
                            val host = arrivalsFragment.infoPanelHost
                            // With no host attached the item is still held back, but no dialog is
                            // shown.
                            if (host != null) {
                                val infoPanelHost = host as InfoPanelContentFragment
                                infoPanelHost.watchItem = watchItem
                                infoPanelHost.showAlreadyWatchingDialog()
                            }
                        }
                    } else {
                        Single.just(arrivalsState)
                    }
                } else {
                    Single.just(arrivalsState)
                }
            }
            else -> {
                // Any other mode expects a PurchaseService in first and a String in second, and
                // runs the purchase task through the account manager's performWithToken, returning
                // its result.
                val service = first as PurchaseService
                val accounts = service.accountManager
                val task = CompositeLambda(service, 0, second as String)
                return (accounts as AccountManagerImpl).performWithToken(task)
            }
        }
    }

    // Retrofit OkHttpCall's enqueue callback: it needs OkHttpCall.parseResponse and
    // Utils.throwIfFatal, which are package-private in retrofit2.
    override fun onFailure(call: HttpCall, ex: IOException) {
        throw IllegalStateException("kind http: Retrofit OkHttpCall internal, not created by the app")
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        throw IllegalStateException("kind http: Retrofit OkHttpCall internal, not created by the app")
    }

    override fun toString(): String {
        return when (this.mode) {
            // Only mode 4 holds bounds; every other mode uses the default Object text.
            4 -> "Bounds{lower=" + (this.first as Insets) + " upper=" + (this.second as Insets) + "}"
            else -> super.toString()
        }
    }

    fun enqueueWork(workSpecId: StartStopToken, code: Int) {
        // Builds the runnable from the stored processor with the given token and code, and runs it
        // on the executor's task thread rather than the caller's.
        val task = ProcessorRunnable(this.first as WorkProcessor, workSpecId, false, code)
        (this.second as WorkManagerTaskExecutor).executeOnTaskThread(task)
    }
}
