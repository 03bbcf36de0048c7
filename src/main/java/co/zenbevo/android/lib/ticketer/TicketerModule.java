package co.zenbevo.android.lib.ticketer;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the ticketer registry from the given config provider through ModuleFactory.
 */
public abstract class TicketerModule {
   public static final Module module(ConfigProvider configProvider) {
      return DIKt.ticketerModule(configProvider);
   }
}
