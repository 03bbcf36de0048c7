package co.zenbevo.android.lib.networking

import android.content.Context

import cache.HttpCache

import config.NetworkingConfig

import java.io.File

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpCacheDefinition : (Scope, ParametersHolder) -> HttpCache {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HttpCache {

        val networkingConfig = scope.get<NetworkingConfig>()
        networkingConfig.cacheConfig()

        // Kept under the application context's cache directory, which Android may clear when
        // storage runs low.
        val cacheDirectory = File(scope.get<Context>().applicationContext.cacheDir, "http_cache")
        return HttpCache(cacheDirectory)
    }
}
