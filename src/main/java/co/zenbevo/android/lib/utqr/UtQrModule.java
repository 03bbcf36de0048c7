package co.zenbevo.android.lib.utqr;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the UT QR registry from the given config provider through ModuleFactory.
 */
public abstract class UtQrModule {
   public static final Module module(ConfigProvider configProvider) {
      return DIKt.utQrModule(configProvider);
   }
}
