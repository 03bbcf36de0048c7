/*
 * Builds the beacons definition registry by passing an argument-free definition singleton to
 * ModuleFactory.create.
 */
package co.zenbevo.android.lib.beacons;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class BeaconsModuleKt {
    public static final DefinitionRegistry nullBeaconsModule() {
        return ModuleFactory.create(DIKt$nullBeaconsModule$1.INSTANCE);
    }
}
