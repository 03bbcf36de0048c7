/*
 * Builds the map markers DefinitionRegistry from a shared singleton definitions object; it takes
 * no config.
 */
package co.zenbevo.android.lib.ui;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class MapMarkersModule {
   public static final DefinitionRegistry module() {
      return ModuleFactory.create(DIKt$mapMarkersModule$1.INSTANCE);
   }
}
