package co.zenbevo.android.lib.deep_links_firebase;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class DeepLinksFirebaseModuleKt {
    public static final DefinitionRegistry firebaseDeepLinksModule() {
        // Uses the shared INSTANCE definition, so this module takes no configuration.
        return ModuleFactory.create(DIKt$firebaseDeepLinksModule$1.INSTANCE);
    }
}
