/*
 * Builds the persistence definition registry from the argument-free DiKt definition singleton.
 */
package co.zenbevo.android.lib.persistence;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class PersistenceModuleKt {
    public static final DefinitionRegistry persistenceModule() {
        return ModuleFactory.create(DiKt$persistenceModule$1.INSTANCE);
    }
}
