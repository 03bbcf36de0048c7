/*
 * Builds two DefinitionRegistry instances, one for network observers and one for sensor observers,
 * each from a shared singleton definitions object with no config.
 */
package co.zenbevo.android.lib.utils;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class ObserverModules {
   public static final DefinitionRegistry networkObserverModule() {
      return ModuleFactory.create(DIKt$networkObserverModule$1.INSTANCE);
   }

   public static final DefinitionRegistry sensorObserverModule() {
      return ModuleFactory.create(DIKt$sensorObserverModule$1.INSTANCE);
   }
}
