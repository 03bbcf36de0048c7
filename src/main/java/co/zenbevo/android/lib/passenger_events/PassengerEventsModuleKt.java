package co.zenbevo.android.lib.passenger_events;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


public abstract class PassengerEventsModuleKt {
    public static final Module passengerEventsModule(ConfigProvider configProvider) {
        // The given provider is captured by the definition handed to the factory for this module.
        return DIKt.passengerEventsModule(configProvider);
    }
}
