package co.zenbevo.android.lib.itso;

import org.koin.core.module.Module;


public abstract class ItsoModuleKt {
    public static final Module itsoModule() {
        // Uses the shared INSTANCE definition, so this module takes no configuration.
        return DIKt.getItsoModule();
    }
}
