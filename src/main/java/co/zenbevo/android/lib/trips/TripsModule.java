/*
 * Builds the trips DefinitionRegistry by passing ModuleFactory.create an object that captures the
 * given ConfigProvider.
 */
package co.zenbevo.android.lib.trips;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class TripsModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$tripsModule$1(configProvider));
   }
}
