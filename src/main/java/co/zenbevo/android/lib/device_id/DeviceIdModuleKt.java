/*
 * Returns the device-id Koin module taken from DeviceIdModuleDefinitions, instead of building a
 * new registry on each call.
 */
package co.zenbevo.android.lib.device_id;

import org.koin.core.module.Module;
import registry.DefinitionRegistry;


public abstract class DeviceIdModuleKt {
    public static final Module deviceIdModule() {
        return DeviceIdModuleDefinitions.getDeviceIdModule();
    }
}
