/*
 * Koin definition that builds the HttpCache in an http_cache folder under the application cache
 * directory, capped at CACHE_SIZE_BYTES.
 */
package co.zenbevo.android.lib.networking

import android.content.Context

import config.NetworkingConfig

import components.ComponentHolder

import cache.HttpCache

import java.io.File

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpCacheDefinition : (Scope, ParametersHolder) -> HttpCache {

    /** The most the HTTP cache keeps on disk: 10 MiB. */
    private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HttpCache {

        // Koin throws if no NetworkingConfig is bound; NetworkingModule registers the one it was
        // given.
        val networkingConfig = scope.get<NetworkingConfig>()
        networkingConfig.get<ComponentHolder>()

        val cacheDirectory = File(scope.get<Context>().applicationContext.cacheDir, "http_cache")
        return HttpCache(cacheDirectory, CACHE_SIZE_BYTES)
    }
}
