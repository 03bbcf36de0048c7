package app.security.clockdrift

import app.codec.ClockDrift
import app.codec.TamperReason
import app.util3.DriftStatus
import co.zenbevo.android.lib.security.impl.ZenbeVoTamperManager
import co.zenbevo.android.lib.security.model.TamperStateModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a clock drift into the tamper state it means: no tampering while the device clock is
 * within the permitted windows ([ClockDrift.checkDrift] against the manager's clock), tampering
 * detected otherwise. [kind] 0 gives the state (each drift update), 1 a Single of it (the one-off
 * check's flatMap).
 */
class TamperStateMapper(private val manager: ZenbeVoTamperManager, private val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        val drift = value as ClockDrift
        val state = when (drift.checkDrift(manager.clock.getClock())) {
            DriftStatus.OK -> TamperReason.NONE
            else -> TamperReason.DETECTED
        }
        val model = TamperStateModel(state)
        return if (kind == 0) model else Single.just(model)
    }
}
