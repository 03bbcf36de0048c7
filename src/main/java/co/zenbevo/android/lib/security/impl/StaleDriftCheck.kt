package co.zenbevo.android.lib.security.impl

import co.zenbevo.android.lib.security.model.TamperStateModel
import java.time.Duration
import java.util.concurrent.TimeUnit
import app.codec.ClockDrift
import tamperstate.UnknownState
import util.DateTimeUtils

/**
 * Check if the current time lies more than the permitted windback before the given drift time.
 * If it does then reset the tamper state to unknown.
 */
internal class StaleDriftCheck(private val manager: ZenbeVoTamperManager
) : (ClockDrift) -> Unit {

    override fun invoke(drift: ClockDrift) {
        val value = manager.config.config.permittedWindbackMins
        val expiryMs = TimeUnit.MINUTES.toMillis(value)
        val currentTime = manager.clock.getClock().let {
            DateTimeUtils.now(it)
        }
        val isStale = currentTime < drift.time.minus(Duration.ofMillis(expiryMs))
        if (isStale) {
            TamperStateModel(UnknownState).apply {
                manager
                        .tamperStateSubject
                        .onNext(this)
            }
        }
    }
}
