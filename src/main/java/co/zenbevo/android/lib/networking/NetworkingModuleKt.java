/*
 * Builds the networking definition registry, capturing the given NetworkingConfig in a new
 * definition object that is passed to ModuleFactory.create.
 */
package co.zenbevo.android.lib.networking;

import app.util3.ModuleFactory;

import configuration.NetworkingConfig;

import registry.DefinitionRegistry;

public abstract class NetworkingModuleKt {
    public static final DefinitionRegistry networkingModule(NetworkingConfig networkingConfig) {
        return ModuleFactory.create(new DIKt$networkingModule$1(networkingConfig));
    }
}
