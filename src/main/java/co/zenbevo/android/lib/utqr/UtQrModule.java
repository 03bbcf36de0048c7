/*
 * Builds the UT QR DefinitionRegistry by passing ModuleFactory.create an object holding the given
 * ConfigProvider.
 */
package co.zenbevo.android.lib.utqr;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class UtQrModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$utQrModule$1(configProvider));
   }
}
