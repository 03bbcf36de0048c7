@file:JvmName("DeviceIdModuleDefinitions")

package co.zenbevo.android.lib.device_id

import deviceid.DeviceIdProvider
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val deviceIdModule = module {

    // Anyone who asks for DeviceIdProvider gets this single ZenbeVoDeviceIdProvider.
    singleOf(::ZenbeVoDeviceIdProvider) bind DeviceIdProvider::class

}
