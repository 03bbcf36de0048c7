package co.zenbevo.android.lib.trips;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the trips registry from the given config provider through ModuleFactory.
 */
public abstract class TripsModule {
   public static final Module module(ConfigProvider configProvider) {
      return DIKt.tripsModule(configProvider);
   }
}
