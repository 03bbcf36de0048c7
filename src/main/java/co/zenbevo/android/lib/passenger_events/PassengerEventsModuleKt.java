/*
 * Builds the passenger-events definition registry; each call captures the given ConfigProvider in
 * a new definition object that is handed to ModuleFactory.create.
 */
package co.zenbevo.android.lib.passenger_events;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class PassengerEventsModuleKt {
    public static final DefinitionRegistry passengerEventsModule(ConfigProvider configProvider) {
        return ModuleFactory.create(new DIKt$passengerEventsModule$1(configProvider));
    }
}
