/*
 * Builds the sessions DefinitionRegistry by passing ModuleFactory.create an object that captures
 * the given ConfigProvider.
 */
package co.zenbevo.android.lib.sessions_api;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class SessionsModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$sessionsModule$1(configProvider));
   }
}
