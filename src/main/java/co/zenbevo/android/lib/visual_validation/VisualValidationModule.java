package co.zenbevo.android.lib.visual_validation;

import app.config2.ConfigProvider;

import org.koin.core.module.Module;


/**
 * Builds the visual-validation registry from the given config provider through ModuleFactory.
 */
public abstract class VisualValidationModule {
   public static final Module module(ConfigProvider configProvider) {
      return DIKt.visualValidationModule(configProvider);
   }
}
