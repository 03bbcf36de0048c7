package co.zenbevo.android.lib.transit_api;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the transit registry from the given config provider through ModuleFactory.
 */
public abstract class TransitModule {
   public static final Module module(ConfigProvider configProvider) {
      return DIKt.transitModule(configProvider);
   }
}
