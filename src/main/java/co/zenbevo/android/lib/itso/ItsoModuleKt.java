/*
 * Builds the ITSO definition registry from an argument-free definition singleton passed to
 * ModuleFactory.create.
 */
package co.zenbevo.android.lib.itso;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class ItsoModuleKt {
    public static final DefinitionRegistry itsoModule() {
        return ModuleFactory.create(DIKt$itsoModule$1.INSTANCE);
    }
}
