/*
 * Serves four unrelated callbacks, and each casts first and second to the types its own call site
 * passes in. They are an effect-to-observable mapper, a task continuation that removes an
 * in-flight key, a handler that turns a last-location task into a Single result, and a surface
 * check that runs before a capture session opens. The class keeps no state beyond the two fields.
 */
package location

import android.location.Location
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import camera.SyncCaptureSession
import androidx.camera.core.impl.DeferrableSurface
import co.zenbevo.android.lib.location.manager.impl.DefaultLocationManager
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import concurrent.ListenableResult
import futures.AsyncTransform
import androidx.camera.core.impl.utils.futures.Futures
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import loop.Control
import loop.EffectControl
import app.rx.ObservableSchedulerContext
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import util.Logger

/**
 * Callback shared by several call sites; each method reads [first] and [second] as the objects
 * its own call site passed in.
 */
class CallbackAdapter(
    val first: Any,
    val second: Any
) : TaskContinuation, TaskCompleteListener, Function<Control, Observable<*>>, AsyncTransform {

    /**
     * A control that is not an EffectControl maps to an empty observable. An effect is turned into
     * an observable by the function in first, and that observable is both subscribed and observed
     * on the state's scheduler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(control: Control): Observable<*> {
        val effects = first as Function1<Any?, Observable<*>>
        val state = second as ObservableSchedulerContext<*>
        return if (control !is EffectControl) {
            Observable.empty<Any>()
        } else {
            val observable: Observable<*> = effects.invoke(control.effect)
            val scheduler: Scheduler = state.scheduler
            observable.observeOn(scheduler).subscribeOn(scheduler)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val pendingRequests = first as PendingRequests
        val key = second as String
        // The key is removed while holding the lock on pendingRequests. The task itself is
        // returned, so the continuation passes it on unchanged.
        synchronized(pendingRequests) {
            pendingRequests.inFlight.remove(key)
            return task
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        val emitter = first as SingleEmitter<Any>
        val streamingManager = second as DefaultLocationManager
        var location: Location? = null
        // Reading result from a failed task throws RuntimeExecutionException. That exception is
        // swallowed here, and the task's own exception is reported below instead.
        try {
            location = task.result as Location?
        } catch (ignored: RuntimeExecutionException) { /* Exception is accessible from task directly. */
        }
        if (location != null) {
            val converted = DefaultLocationManager.fromLocation(location)
            // The converted location is cached as the manager's lastLocation before success is
            // emitted.
            streamingManager.lastLocation = converted
            emitter.onSuccess(converted)
        } else {
            // When the location is null and the task holds no exception, for example when no last
            // location is known, the emitter gets a NullPointerException.
            emitter.onError(task.exception ?: NullPointerException())
        }
    }

    /**
     * input has one entry per surface in second, in the same order. Any null entry fails first,
     * naming the surface at the first null's index: [s0, null, s2] fails with second[1]. An empty
     * list fails next; otherwise the list itself is the successful result.
     */
    override fun apply(input: Any?): ListenableResult {
        val list = input as List<*>
        val session = first as SyncCaptureSession
        Logger.debug("SyncCaptureSessionBase", "[$session] getSurface...done")
        return if (list.contains(null)) {
            val index = list.indexOf(null)
            val surface = (second as List<*>)[index] as DeferrableSurface
            Futures.immediateFailedFuture(SurfaceClosedException("Surface closed", surface))
        } else if (list.isEmpty()) {
            Futures.immediateFailedFuture(IllegalArgumentException("Unable to open capture session without surfaces"))
        } else {
            Futures.immediateFuture(list)
        }
    }
}
