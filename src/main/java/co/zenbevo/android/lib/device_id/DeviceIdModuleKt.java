package co.zenbevo.android.lib.device_id;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

public abstract class DeviceIdModuleKt {
    public static final DefinitionRegistry deviceIdModule() {
        // Uses the shared INSTANCE definition, so this module takes no configuration.
        return ModuleFactory.create(DIKt$deviceIdModule$1.INSTANCE);
    }
}
