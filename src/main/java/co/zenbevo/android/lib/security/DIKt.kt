/*
 * Koin module for security. It exposes the SecurityPlatform and SecurityHost from the given config
 * as singletons and registers ClockDriftManager and ZenbeVoTamperManager. It also registers the
 * clock drift worker for WorkManager.
 */
package co.zenbevo.android.lib.security

import app.config2.ConfigProvider
import co.zenbevo.android.lib.security.impl.ClockDriftManager
import co.zenbevo.android.lib.security.impl.ZenbeVoTamperManager
import co.zenbevo.android.lib.security.impl.ZenbeVoClockDriftWorker
import org.koin.androidx.workmanager.dsl.workerOf
import app.util3.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import app.components.AppComponents
import app.components.SecurityProvider
import securitydeps.SecurityHost
import securitydeps.SecurityPlatform

fun securityModule(config: ConfigProvider): Module = module {
  single<SecurityPlatform> {
    config.securityPlatform()
  }

  single<SecurityHost> {
    config.securityHost()
  }

  // createdAtStart builds this singleton when Koin starts rather than on first lookup; it is also
  // resolvable as AppComponents.
  singleOf(::ClockDriftManager) { createdAtStart() } bind AppComponents::class

  singleOf(::ZenbeVoTamperManager) { createdAtStart() } bind SecurityProvider::class

  workerOf(::ZenbeVoClockDriftWorker)
}
