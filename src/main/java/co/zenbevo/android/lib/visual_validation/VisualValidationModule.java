/*
 * Builds the visual validation DefinitionRegistry by wrapping the given ConfigProvider in a
 * definitions object passed to ModuleFactory.create.
 */
package co.zenbevo.android.lib.visual_validation;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class VisualValidationModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$visualValidationModule$1(configProvider));
   }
}
