/*
 * Builds a Koin module that takes the app state store from the given provider and exposes the
 * lifecycle state observer as RemoteConfig.
 */
package co.zenbevo.android.lib.lifecycle_utx

import appstate.RemoteConfig
import storage.AppStateStore
import co.zenbevo.android.lib.lifecycle_utx.appState.ZenbeVoAppStateObserver
import app.config2.ConfigProvider
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

fun appStateModule(
  provider: ConfigProvider
) = module {
  single<AppStateStore> { provider.appStateStore() }
  singleOf(::ZenbeVoAppStateObserver) {
    // Eager creation starts lifecycle tracking as soon as the module loads, even before anyone
    // asks for RemoteConfig.
    createdAtStart()
  } bind RemoteConfig::class
}
