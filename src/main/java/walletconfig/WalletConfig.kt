package walletconfig

import app.resource.ValueHolder
import io.reactivex.rxjava3.core.Observable

/**
 * What the wallet refreshes on: each update, as a loaded value, goes to the wallet view model's
 * refreshSubject (WalletSubscriber kind 3), which the wallet screen follows.
 */
interface WalletConfig {
    fun observeUpdates(): Observable<out ValueHolder<*>>
}
