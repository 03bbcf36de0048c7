package co.zenbevo.android.lib.security.impl

import app.codec.ClockDrift

/**
 * Forwards drift to the clock drift subject.
 */
internal class ClockDriftForwarder(private val manager: ZenbeVoClockDriftManager
) : (ClockDrift) -> Unit {

    /**
     * Publishes each drift on driftSubject, which TamperRefreshErrorConsumer reads for staleness
     * checks.
     */
    override fun invoke(drift: ClockDrift) = manager
            .driftSubject
            .onNext(drift)
}
