/*
 * Builds the PelmeTor DefinitionRegistry by passing ModuleFactory.create an object that captures
 * the given ConfigProvider.
 */
package co.zenbevo.android.lib.travel_tokens;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class PelmeTorModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$pelmeTorModule$1(configProvider));
   }
}
