/*
 * Maps each tick from an RxJava stream to whether a TCP connection to host:port succeeds within
 * the timeout. The tick value is ignored, and every path closes the socket. Close failures are
 * logged under the ReactiveNetwork tag and never change the result.
 */
package app.network;

import app.logging.Logger;
import app.mlkit.Connectivity;

import android.util.Log;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class SocketConnectivityCheck implements Function<Long, Boolean> {
    public final Connectivity connectivity;
    public final String host;
    public final Logger logger;
    public final int port;
    public final int timeoutMillis;

    public SocketConnectivityCheck(Connectivity connectivity, String host, int port, int timeoutMillis, Logger logger) {
        this.connectivity = connectivity;
        this.host = host;
        this.port = port;
        this.timeoutMillis = timeoutMillis;
        this.logger = logger;
    }

    @Override
    public final Boolean apply(Long tick) {
        String host = this.host;
        int port = this.port;
        int timeoutMillis = this.timeoutMillis;
        Logger logger = this.logger;
        Connectivity connectivity = this.connectivity;
        // Dereferencing makes a null connectivity fail with NullPointerException before any socket
        // is opened; the logger calls below do the same.
        connectivity.getClass();
        Socket socket = new Socket();
        boolean isConnected;
        try {
            // connect blocks for up to timeoutMillis, where 0 means no limit. A host that cannot
            // be resolved, a refusal or a timeout lands in the IOException branch and yields
            // false.
            socket.connect(new InetSocketAddress(host, port), timeoutMillis);
            isConnected = socket.isConnected();
            try {
                socket.close();
                // A failed close after a successful connect still reports the connect result; the
                // close error is only logged.
                return Boolean.valueOf(isConnected);
            } catch (IOException e) {
                logger.getClass();
                Log.e("ReactiveNetwork", "Could not close the socket", e);
                return Boolean.valueOf(isConnected);
            }
        } catch (IOException connectError) {
            isConnected = false;
            try {
                socket.close();
            } catch (IOException e) {
                logger.getClass();
                Log.e("ReactiveNetwork", "Could not close the socket", e);
            }
            return Boolean.valueOf(isConnected);
        } catch (Throwable th) {
            try {
                socket.close();
            } catch (IOException e) {
                logger.getClass();
                Log.e("ReactiveNetwork", "Could not close the socket", e);
            }
            throw th;
        }
    }
}
