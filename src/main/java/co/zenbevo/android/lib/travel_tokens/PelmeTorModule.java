package co.zenbevo.android.lib.travel_tokens;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the travel-tokens registry from the given config provider through ModuleFactory.
 */
public abstract class PelmeTorModule {
   public static final Module module(ConfigProvider configProvider) {
      return PelmeTorModuleKt.pelmeTorModule(configProvider);
   }
}
