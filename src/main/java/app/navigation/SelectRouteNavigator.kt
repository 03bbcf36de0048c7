package app.navigation

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The info panel's step to the routes of the arrivals it shows. One step runs at a time: while one
 * is under way another is turned down, so a second tap does not start it twice.
 */
object SelectRouteNavigator {
    private val underWay = AtomicBoolean(false)

    /** Takes the step unless one is under way; false when it is. */
    fun begin(): Boolean = underWay.compareAndSet(false, true)

    /** The step has ended, the next one may start. */
    fun end() = underWay.set(false)
}
