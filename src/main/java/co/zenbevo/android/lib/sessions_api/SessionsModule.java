package co.zenbevo.android.lib.sessions_api;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the sessions registry from the given config provider through ModuleFactory.
 */
public abstract class SessionsModule {
   public static final Module module(ConfigProvider configProvider) {
      return DIKt.sessionsModule(configProvider);
   }
}
