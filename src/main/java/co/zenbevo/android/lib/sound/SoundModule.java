/*
 * Builds the sound DefinitionRegistry by passing ModuleFactory.create an object that holds the
 * given ConfigProvider.
 */
package co.zenbevo.android.lib.sound;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class SoundModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$soundModule$1(configProvider));
   }
}
