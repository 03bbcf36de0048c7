package resolvers

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Completes the future with the value it was made with. */
class DispatchResolver(private val owner: Any, private val kind: Int, private val value: Any?) :
    CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set(value)
        return "DispatchResolver($kind, $owner)"
    }
}
