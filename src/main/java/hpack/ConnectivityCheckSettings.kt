package hpack

import android.util.Log
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit

/**
 * How internet access is probed: by [strategy], against [host]:[port], every [interval] ms with a
 * [timeout] ms limit; [httpResponse] is the status an HTTP probe expects; [errorHandler] hears
 * probe failures.
 */
class ConnectivityCheckSettings(
    val strategy: ConnectivityStrategy?,
    val interval: Int,
    val host: String,
    val port: Int,
    val timeout: Int,
    val httpResponse: Int,
    val errorHandler: (Exception, String) -> Unit,
)

/** Probes internet access repeatedly; emits whether it is reachable, each change once. */
fun interface ConnectivityStrategy {
    fun observeConnectivity(
        interval: Int,
        host: String,
        port: Int,
        timeout: Int,
        httpResponse: Int,
        errorHandler: (Exception, String) -> Unit,
    ): Observable<Boolean>
}

/** Opens a socket to the host: reachable when it connects within the timeout (the status is not read). */
object SocketConnectivityStrategy : ConnectivityStrategy {
    override fun observeConnectivity(
        interval: Int,
        host: String,
        port: Int,
        timeout: Int,
        httpResponse: Int,
        errorHandler: (Exception, String) -> Unit,
    ): Observable<Boolean> =
        Observable.interval(0, interval.toLong(), TimeUnit.MILLISECONDS, Schedulers.io())
            .map {
                try {
                    Socket().use { it.connect(InetSocketAddress(host, port), timeout) }
                    true
                } catch (e: Exception) {
                    errorHandler(e, "Could not establish connection with $host:$port")
                    false
                }
            }
            .distinctUntilChanged()

    /** Logs a failed probe. */
    val logErrors: (Exception, String) -> Unit = { e, message -> Log.d("Connectivity", message, e) }
}
