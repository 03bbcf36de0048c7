package co.zenbevo.android.lib.persistence;

import org.koin.core.module.Module;


public abstract class PersistenceModuleKt {
    public static final Module persistenceModule() {
        // Uses the shared INSTANCE definition, so this module takes no configuration.
        return DiKtPersistenceModule1Kt.getPersistenceModule();
    }
}
