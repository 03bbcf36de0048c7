package co.zenbevo.android.lib.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import appstate.AppStates
import config.RemoteConfig
import hpack.ConnectivityCheckSettings
import hpack.SocketConnectivityStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import rx.mapping.NetworkObserver
import rx.mapping.ResponseValueExtractor

/**
 * Whether the device is online: a network connection ([connectivityChanges]) and, while the app is
 * in front ([networkInfo]), internet access checked by probing google.com ([observeNetworkState]).
 */
class ReactiveNetworkObserver(private val context: Context, private val networkInfo: RemoteConfig) : NetworkObserver {

  /**
   * Settings for probing internet access against google.com: a socket to port 80, with a 2 s
   * timeout, every 5 s.
   */
  private val host = "www.google.com"
  private val port = 80
  private val timeoutMs = 2000
  internal val intervalMs = 5000L

  /** The same probe as a connectivity check (socket to the host, every interval), for callers that run it themselves. */
  val settings: Lazy<ConnectivityCheckSettings> = lazy {
    ConnectivityCheckSettings(SocketConnectivityStrategy, intervalMs.toInt(), host, port, timeoutMs, 204, SocketConnectivityStrategy.logErrors)
  }

  /** The app's foreground state, which the probing follows. */
  val appStateSource: RemoteConfig get() = networkInfo

  /** Whether the device has a network connection, as it changes; the current state first. */
  fun connectivityChanges(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    fun connected() = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
      ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    val callback = object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(network: Network) = emitter.onNext(true)
      override fun onLost(network: Network) = emitter.onNext(connected())
    }
    emitter.onNext(connected())
    manager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
    emitter.setCancellable { manager.unregisterNetworkCallback(callback) }
  }.distinctUntilChanged()

  /** True when a socket to the probe host opens within the timeout. */
  internal fun probe(): Boolean = try {
    Socket().use { it.connect(InetSocketAddress(host, port), timeoutMs) }
    true
  } catch (e: Exception) {
    false
  }

  /**
   * Lazy, so probing starts on the first observeNetworkState call, and all callers then share this
   * single upstream subscription. Probes run only while the app is in front.
   */
  private val networkStateSubject by lazy {
    // BehaviorSubject so that the last known state is immediately provided to any new subscribers
    val networkStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    networkInfo.states
        .distinctUntilChanged()
        .switchMap { state ->
          if (state == AppStates.Foreground) Observable.interval(0, intervalMs, TimeUnit.MILLISECONDS, Schedulers.io())
              .map { probe() }
          else Observable.empty()
        }
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()
        .subscribe(networkStateSubject)

    networkStateSubject
  }

  override fun observeNetworkState(): Observable<*> = networkStateSubject.distinctUntilChanged()
}
