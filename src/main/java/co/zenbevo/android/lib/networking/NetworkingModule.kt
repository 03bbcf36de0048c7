/*
 * Registers the networking singletons into a Koin module: the supplied NetworkingConfig, the
 * HttpCache and HeaderSet definitions, and NetworkApiImpl.
 */
package co.zenbevo.android.lib.networking

import co.zenbevo.android.lib.networking.api.impl.NetworkApiImpl

import config.NetworkingConfig

import cache.HttpCache

import headers.HeaderSet

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf

internal class NetworkingModule(
    private val dependency: NetworkingConfig
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {

            single { dependency }

            single<HttpCache>(definition = HttpCacheDefinition)

            single<HeaderSet>(definition = HeaderSetDefinition)

            // singleOf resolves the constructor arguments of NetworkApiImpl from the container,
            // and SecondaryTypesBinder also exposes it as PurchaseClient.
            singleOf(::NetworkApiImpl, SecondaryTypesBinder)
        }
    }
}
