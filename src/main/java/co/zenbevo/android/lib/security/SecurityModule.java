package co.zenbevo.android.lib.security;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the security registry from the given config provider through ModuleFactory.
 */
public abstract class SecurityModule {
   public static final Module module(ConfigProvider configProvider) {
      return DIKtKt.securityModule(configProvider);
   }
}
