package co.zenbevo.android.lib.tickets_api;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the tickets registry from the given config provider through ModuleFactory.
 */
public abstract class TicketsModule {
   public static final Module module(ConfigProvider configProvider) {
      return DIKt.ticketsModule(configProvider);
   }
}
