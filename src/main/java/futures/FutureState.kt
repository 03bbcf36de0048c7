package futures

/**
 * The state a settable future keeps (the shape of Guava's AbstractFuture internals, which the
 * library keeps package-private): its value, its listener stack and its waiter stack, each
 * swapped by compare-and-set (app.util2.SpannedFormatter declares those swaps).
 */
abstract class FutureState {
    @Volatile
    var value: Any? = null

    @Volatile
    var listeners: Listener? = null

    @Volatile
    var waiters: Waiter? = null
}
