package co.zenbevo.android.lib.reservations_api;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the reservations registry from the given config provider through ModuleFactory.
 */
public abstract class ReservationsModule {
   public static final Module module(ConfigProvider configProvider) {
      return DIKt.reservationsModule(configProvider);
   }
}
