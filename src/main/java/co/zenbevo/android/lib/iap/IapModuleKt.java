/*
 * Builds the in-app purchase definition registry from an argument-free definition singleton.
 */
package co.zenbevo.android.lib.iap;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class IapModuleKt {
    public static final DefinitionRegistry iapModule() {
        return ModuleFactory.create(DIKt$iapModule$1.INSTANCE);
    }
}
