package co.zenbevo.android.lib.networking;

import org.koin.core.module.Module;

import configuration.NetworkingConfig;


public abstract class NetworkingModuleKt {
    public static final Module networkingModule(NetworkingConfig networkingConfig) {
        // The networking config is captured by the definition handed to the factory for this
        // module.
        return DIKt.networkingModule(networkingConfig);
    }
}
