package co.zenbevo.android.lib.beacons;

import org.koin.core.module.Module;


public abstract class BeaconsModuleKt {
    public static final Module nullBeaconsModule() {
        // Uses the shared INSTANCE definition, so this module takes no configuration.
        return NullBeaconsModuleKt.getNullBeaconsModule();
    }
}
