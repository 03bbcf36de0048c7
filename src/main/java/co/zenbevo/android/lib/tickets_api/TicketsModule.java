/*
 * Builds the tickets DefinitionRegistry by passing ModuleFactory.create an object that captures
 * the given ConfigProvider.
 */
package co.zenbevo.android.lib.tickets_api;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class TicketsModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$ticketsModule$1(configProvider));
   }
}
