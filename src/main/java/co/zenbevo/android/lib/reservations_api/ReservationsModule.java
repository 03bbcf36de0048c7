/*
 * Builds the reservations DefinitionRegistry by handing ModuleFactory.create an object that holds
 * the given ConfigProvider; nothing else happens here.
 */
package co.zenbevo.android.lib.reservations_api;

import app.config2.ConfigProvider;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class ReservationsModule {
   public static final DefinitionRegistry module(ConfigProvider configProvider) {
      return ModuleFactory.create(new DIKt$reservationsModule$1(configProvider));
   }
}
