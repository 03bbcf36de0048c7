/*
 * Builds the security DefinitionRegistry by passing ModuleFactory.create an object that captures
 * the given ConfigProvider.
 */
package co.zenbevo.android.lib.security;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class SecurityModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$securityModule$1(configProvider));
   }
}
