package co.zenbevo.android.lib.iap;

import org.koin.core.module.Module;


public abstract class IapModuleKt {
    public static final Module iapModule() {
        // Uses the shared INSTANCE definition, so this module takes no configuration.
        return DIKt.getIapModule();
    }
}
