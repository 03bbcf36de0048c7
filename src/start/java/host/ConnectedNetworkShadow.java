package host;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.HandlerThread;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Host side of the platform (robolectric.properties): Android tells a default-network callback about
 * the network in use as soon as it is registered; Robolectric only keeps the callback, so WorkManager's
 * network constraint never hears of a network and its work never runs. This tells it, on a thread of
 * its own as Android's connectivity thread does.
 */
@Implements(ConnectivityManager.class)
public class ConnectedNetworkShadow extends ShadowConnectivityManager {

    private static Handler connectivity;

    private static synchronized Handler connectivityThread() {
        if (connectivity == null) {
            HandlerThread thread = new HandlerThread("ConnectivityThread");
            thread.start();
            connectivity = new Handler(thread.getLooper());
        }
        return connectivity;
    }

    @Implementation
    @Override
    protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback) {
        registerDefaultNetworkCallback(callback, connectivityThread());
    }

    @Implementation
    @Override
    protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerDefaultNetworkCallback(callback, handler);
        Network network = getActiveNetwork();
        if (network == null) return;
        // The device's network: a working Wi-Fi connection to the internet.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        ShadowNetworkCapabilities shadow = Shadow.extract(capabilities);
        shadow.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_FOREGROUND,
                NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED}) {
            shadow.addCapability(capability);
        }
        setNetworkCapabilities(network, capabilities);
        handler.post(() -> {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
            callback.onBlockedStatusChanged(network, false);
        });
    }
}
