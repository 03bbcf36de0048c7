package rx.mapping

import io.reactivex.rxjava3.core.Observable

/** Whether the device is online, as Koin serves it; ReactiveNetworkObserver implements it. */
interface NetworkObserver {
    fun observeNetworkState(): Observable<*>
}
