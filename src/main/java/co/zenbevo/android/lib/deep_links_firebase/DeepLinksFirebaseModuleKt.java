/*
 * Returns the Firebase deep-links Koin module that FirebaseDeepLinksModuleKt already holds,
 * instead of building a registry here.
 */
package co.zenbevo.android.lib.deep_links_firebase;

import org.koin.core.module.Module;
import registry.DefinitionRegistry;


public abstract class DeepLinksFirebaseModuleKt {
    public static final Module firebaseDeepLinksModule() {
        return FirebaseDeepLinksModuleKt.getFirebaseDeepLinksModule();
    }
}
