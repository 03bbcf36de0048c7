package connectivity

import appstate.AppStates
import co.zenbevo.android.lib.utils.network.NetworkStatusProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Kind 2: the online state for one app state, given whether the device has a network connection
 * ([isConnected]): offline without a connection; with one, while the app is in front, the
 * [provider]'s internet probe every interval; in the background nothing (the last state stands).
 */
class ConnectivityMapper(
    private val isConnected: Boolean,
    private val kind: Int,
    private val provider: NetworkStatusProvider,
) : Function<AppStates, ObservableSource<Boolean>> {
    override fun apply(state: AppStates): ObservableSource<Boolean> = when (kind) {
        2 -> when {
            !isConnected -> Observable.just(false)
            state == AppStates.Foreground ->
                Observable.interval(0, provider.intervalMs, TimeUnit.MILLISECONDS, Schedulers.io()).map { provider.probe() }
            else -> Observable.empty()
        }
        else -> throw IllegalArgumentException("ConnectivityMapper kind $kind")
    }
}
