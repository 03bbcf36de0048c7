/*
 * Turns a clock drift check into a tamper-state stream for a TamperManager and serves as an RxJava
 * mapping function. The drift is checked against the system clock in the default zone. If that
 * check reports tampering, the result follows the manager's timestampSubject, drops repeated equal
 * timestamps and checks each remaining one through TimeCheckMapper. Otherwise it emits a single
 * NONE state.
 */
package app.security.clockdrift

import app.codec.ClockDrift
import app.codec.ClockDriftModel
import app.codec.TamperReason as TamperState
import app.codec.TamperedClockDrift
import co.zenbevo.android.lib.security.impl.TamperManager
import co.zenbevo.android.lib.security.model.TamperStateModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.Clock

// Kind 0 maps a ClockDrift to an Observable, any other kind maps a ClockDriftModel to a Single.
class DriftTamperMapper(private val owner: TamperManager, private val kind: Int) : Function<Any, Any> {

    /**
     * The input is cast without a type check, so a value of the wrong type for kind throws
     * ClassCastException.
     */
    override fun apply(drift: Any): Any {
        return when (kind) {
            0 -> {
                drift as ClockDrift
                val clock = Clock.systemDefaultZone()
                if (drift.checkDrift(clock) is TamperedClockDrift) {
                    owner.timestampSubject.distinctUntilChanged()
                            .map(TimeCheckMapper(owner))
                } else {
                    Observable.just(TamperStateModel(TamperState.NONE))
                }
            }
            else -> {
                drift as ClockDriftModel
                val clock = Clock.systemDefaultZone()
                if (drift.evaluate(clock) is TamperedClockDrift) {
                    owner.timestampSubject.distinctUntilChanged()
                            .map(TimeCheckMapper(owner))
                            .firstOrError()
                } else {
                    Single.just(TamperStateModel(TamperState.NONE))
                }
            }
        }
    }
}
