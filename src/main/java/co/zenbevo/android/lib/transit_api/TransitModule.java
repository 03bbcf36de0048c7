/*
 * Builds the transit DefinitionRegistry by passing ModuleFactory.create an object that holds the
 * given ConfigProvider.
 */
package co.zenbevo.android.lib.transit_api;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class TransitModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$transitModule$1(configProvider));
   }
}
