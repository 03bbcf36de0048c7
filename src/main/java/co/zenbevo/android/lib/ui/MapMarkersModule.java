package co.zenbevo.android.lib.ui;

import org.koin.core.module.Module;


/**
 * Needs no configuration and always hands the same definition instance to ModuleFactory.
 */
public abstract class MapMarkersModule {
   public static final Module module() {
      return DIKtKt.getMapMarkersModule();
   }
}
