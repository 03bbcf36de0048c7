package app.vehicles

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

/** Polls vehicles: the config's rate and the source's updates. */
class VehiclePoller(val configProvider: Any, val source: Source) {
    fun interface Source {
        fun updates(): Observable<Any>
    }
}

/** Takes the latest update at each tick. */
class PollCombiner private constructor() : BiFunction<Long, Any, Any> {
    override fun apply(tick: Long, update: Any): Any = update

    companion object {
        @JvmField
        val INSTANCE = PollCombiner()
    }
}
