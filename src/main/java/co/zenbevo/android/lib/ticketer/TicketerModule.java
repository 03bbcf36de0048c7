/*
 * Builds the ticketer DefinitionRegistry by passing ModuleFactory.create an object that captures
 * the given ConfigProvider.
 */
package co.zenbevo.android.lib.ticketer;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class TicketerModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$ticketerModule$1(configProvider));
   }
}
