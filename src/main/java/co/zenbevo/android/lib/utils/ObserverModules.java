package co.zenbevo.android.lib.utils;

import org.koin.core.module.Module;


/**
 * Each method passes one fixed observer definition to ModuleFactory, with no configuration.
 */
public abstract class ObserverModules {
   public static final Module networkObserverModule() {
      return DIKtKt.getNetworkObserverModule();
   }

   public static final Module sensorObserverModule() {
      return DIKtKt.getSensorObserverModule();
   }
}
