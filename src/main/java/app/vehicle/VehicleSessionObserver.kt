package app.vehicle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import app.resource.LoadingState
import app.dispatch2.CallbackDispatcher
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import co.zenbevo.android.lib.logging.LogLevel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Date
import java.util.Optional

public class VehicleSessionObserver(dvdApi: DvdApi, delayMs: Long): DefaultLifecycleObserver {
    public val queries: BehaviorSubject<VehicleDisplayQuery> = BehaviorSubject.create()
    /**
     * Seeded subjects give new subscribers a value at once. Queries has no seed, so nothing emits
     * until submitQuery.
     */
    public val isForeground: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    public val isPaused: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    public val vehicleInfo: BehaviorSubject<Optional<Any>> = BehaviorSubject.createDefault(Optional.empty())
    public val displayList: BehaviorSubject<List<Any>> = BehaviorSubject.createDefault(emptyList())
    public val stopInfo: BehaviorSubject<Optional<Any>> = BehaviorSubject.createDefault(Optional.empty())
    public val state: BehaviorSubject<Any> = BehaviorSubject.createDefault(LoadingState(null))

    private var owner: Lifecycle? = null
    val disposables: CompositeDisposable = CompositeDisposable()

    /** The session's own subscription (the query polling); its owner disposes it when done. */
    public val subscription: Disposable get() = disposables

    public fun submitQuery(query: VehicleDisplayQuery) {
        // Once the disposables are disposed, later queries are dropped silently.
        if (disposables.isDisposed) return
        queries.onNext(query)
    }

    public fun setOwner(newOwner: Lifecycle?) {
        // The old owner is released before being replaced. Paused is pushed before attaching, so
        // the session stays inactive until the next onResume.
        owner?.removeObserver(this)
        owner = newOwner
        isPaused.onNext(true)
        owner?.addObserver(this)
    }

    /** The lifecycle the session is bound to, null before the first [bind]. */
    val lifecycle: Lifecycle? get() = owner

    /** Binds the session to [lifecycle] (the showing screen's view): [setOwner]. */
    public fun bind(lifecycle: Lifecycle) {
        setOwner(lifecycle)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // On destroy, the owner is released and the session is left paused.
        setOwner(null)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        isPaused.onNext(false)
        // The stack is captured only when DEBUG is loggable, so its cost is skipped otherwise.
        if (Logger2.isLoggable(LogLevel.DEBUG)) {
            val stackTrace: Array<out StackTraceElement?> = AppHelpers.currentStackTrace("stackTrace")
            // Frame 4 is logged as the caller. A shorter trace uses its last frame, and an empty
            // one logs "n/a" and -1.
            val index: Int = 4
            val skipStackElement: StackTraceElement? = if (stackTrace.isNotEmpty()) {
                if (stackTrace.size > index) stackTrace.get(index) else stackTrace.last()
            } else {
                null
            }

            Logger2.log(LogMessage("Resuming vehicle session due to lifecycle", LogLevel.DEBUG, Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, VehicleSessionObserver::class.java, skipStackElement?.methodName ?: "n/a", skipStackElement?.lineNumber ?: -1))
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        isPaused.onNext(true)
        if (Logger2.isLoggable(LogLevel.DEBUG)) {
            val stackTrace: Array<out StackTraceElement?> = AppHelpers.currentStackTrace("stackTrace")
            val index: Int = 4
            val skipStackElement: StackTraceElement? = if (stackTrace.isNotEmpty()) {
                if (stackTrace.size > index) stackTrace.get(index) else stackTrace.last()
            } else {
                null
            }

            Logger2.log(LogMessage("Pausing vehicle session due to lifecycle", LogLevel.DEBUG, Date(), Thread.currentThread().id, Thread.currentThread().name, null, null, VehicleSessionObserver::class.java, skipStackElement?.methodName ?: "n/a", skipStackElement?.lineNumber ?: -1))
        }
    }

    /**
     * The pause was already pushed by onPause, so stop adds nothing.
     */
    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * This init must stay below every property, because those initializers run first. Moved
     * higher, it would read subjects and disposables before they exist.
     */
    init {
        disposables.add(queries.switchMap(DividerItem(this, dvdApi, delayMs)).subscribeBy(onNext = CallbackDispatcher(8, this)::invoke))
    }
}
