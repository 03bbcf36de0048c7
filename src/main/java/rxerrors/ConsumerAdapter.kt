package rxerrors

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each value to [function] as an Rx [Consumer]; kind 4 is the global Rx error handler that
 * NornerioApplication sets (the error goes to crash reporting).
 */
class ConsumerAdapter(val kind: Int, val function: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        function(value)
    }
}
