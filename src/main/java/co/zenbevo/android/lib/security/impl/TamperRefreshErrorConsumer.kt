/*
 * On a failed refresh, takes the first drift from the clock drift manager's subject and runs
 * StaleDriftCheck on it, which may publish an unknown tamper state.
 */
package co.zenbevo.android.lib.security.impl

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Checks the latest clock drift for staleness if the refresh fails.
 */
internal class TamperRefreshErrorConsumer(private val manager: ZenbeVoTamperManager
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        (manager.clockDriftManager as ZenbeVoClockDriftManager).driftSubject.apply {
            firstOrError()
                    .subscribeBy(onSuccess = StaleDriftCheck(manager))
                    .let {
                        // The subscription is kept in the manager's composite so it is disposed
                        // along with the manager's other subscriptions.
                        manager
                                .compositeDisposable
                                .add(it)
                    }
        }
    }
}
