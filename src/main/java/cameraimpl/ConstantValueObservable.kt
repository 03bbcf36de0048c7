package cameraimpl

import androidx.camera.core.impl.Observable
import app.scheduling.DispatchRunnable
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Future

/**
 * An observable of one value that never changes: each observer gets it once on its executor
 * (DispatchRunnable kind 10; a failed value future goes to the observer's onError).
 */
class ConstantValueObservable(private val future: ListenableFuture<Any?>) : Observable<Any?> {
    /** The value's future; [ValueFuture.value] waits for it. */
    @JvmField
    val valueFuture = ValueFuture(future)

    override fun fetchData(): ListenableFuture<Any?> = future

    override fun addObserver(executor: Executor, observer: Observable.Observer<in Any?>) {
        future.addListener(DispatchRunnable(this, 10, observer), executor)
    }

    override fun removeObserver(observer: Observable.Observer<in Any?>) {
        // A constant value is handed over once; there is nothing to stop.
    }

    class ValueFuture(private val future: Future<Any?>) {
        /** The value, once done (ExecutionException when it failed). */
        val value: Any?
            get() = future.get()
    }
}
