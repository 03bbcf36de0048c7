package app.encoder

import androidx.camera.video.internal.BufferProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.icon.StateObserver
import app.tasks3.SwitchRunnable
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * An encoder's input with its [state]: observers hear of each change on their executor
 * (SwitchRunnable kind 7); [fetchState] gives the current state (kind 9) and [removeObserver]
 * drops an observer (kind 8), both on the input's [executor].
 */
class InputProvider(private val executor: Executor) {
    @JvmField
    var state: BufferProvider.State = BufferProvider.State.INACTIVE

    @JvmField
    val observers: MutableMap<StateObserver, Executor> = LinkedHashMap()

    fun fetchState(): ListenableFuture<BufferProvider.State> = CallbackToFutureAdapter.getFuture { completer ->
        executor.execute(SwitchRunnable(this, 9, completer))
        "InputProvider.fetchState"
    }

    fun addObserver(observerExecutor: Executor, observer: StateObserver) {
        executor.execute {
            observers[observer] = observerExecutor
            observerExecutor.execute(SwitchRunnable(observer, 10, state))
        }
    }

    fun removeObserver(observer: StateObserver) {
        executor.execute(SwitchRunnable(this, 8, observer))
    }

    fun setState(newState: BufferProvider.State) {
        executor.execute {
            if (state == newState) return@execute
            state = newState
            for (entry in observers.entries) {
                entry.value.execute(SwitchRunnable(entry, 7, newState))
            }
        }
    }
}
