package co.zenbevo.android.lib.sound;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the sound registry from the given config provider through ModuleFactory.
 */
public abstract class SoundModule {
   public static final Module module(ConfigProvider configProvider) {
      return DIKt.soundModule(configProvider);
   }
}
