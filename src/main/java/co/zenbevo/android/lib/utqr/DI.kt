/*
 * Builds the Koin module for the UT QR feature, taking the QR source from the given ConfigProvider
 * and registering the manager.
 */
package co.zenbevo.android.lib.utqr

import co.zenbevo.android.lib.utqr.impl.ZenbeVoUtQrManager
import app.config2.ConfigProvider
import app.util3.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import utqrapi.UtQrManagerApi
import app.config4.AppClientConfig as QrSource

fun utQrModule(configProvider: ConfigProvider): Module = module {
  single<QrSource> {
    configProvider.qrSource()
  }
  // With createdAtStart, Koin builds the manager when it starts instead of on first lookup, and
  // bind also exposes the manager as UtQrManagerApi.
  singleOf(::ZenbeVoUtQrManager) { createdAtStart() } bind UtQrManagerApi::class
}
