/*
 * Builds Retrofit service implementations. Each create call starts from default call adapters,
 * converters, a timeout from the current remote config and the default error factory, then lets
 * the caller's configure block change any of them. It derives a per-service OkHttpClient from one
 * shared, cached base client and adds interceptors in a fixed order: optional network logging, the
 * request handler holding the baseUrl function, the common and API-header interceptors, the
 * injected header interceptors, and finally the optional error-factory interceptor. The lazy
 * version and user-agent strings are computed once per factory and read by ApiHeadersInterceptor,
 * which receives this factory.
 */
package co.zenbevo.android.lib.networking.api.impl

import app.util2.PackageUtil
import android.content.Context
import android.os.Build
import co.zenbevo.android.lib.networking.R
import co.zenbevo.android.lib.networking.api.NetworkCallAdapter
import co.zenbevo.android.lib.networking.api.NetworkConverter
import co.zenbevo.android.lib.networking.error.internal.NetworkErrorFactoryInterceptor
import device.DeviceIdProvider
import errors.NetworkErrorFactory
import app.network.headers.ApiHeadersInterceptor
import headers.HeaderInterceptors
import components.ComponentHolder
import interceptors.CommonInterceptor
import interceptors.RequestHandlerInterceptor
import networkapi.ModuleBuilder
import networkapi.NetworkApiFactory
import networkapi.ScopeProvider
import networkapi.TimeoutConfig
import networkconfig.NetworkingConfig
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.time.Clock
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

internal class ZenbeVoNetworkApiFactory(
    val context: Context,
    val cache: Cache,
    val networkingConfig: NetworkingConfig,
    val deviceIdProvider: DeviceIdProvider,
    val scopeProvider: ScopeProvider,
    val interceptors: HeaderInterceptors,
    val clock: Clock
) : NetworkApiFactory {

    // "versionName (versionCode)", or empty when the package info can't be read
    val appVersion by lazy {
        // Any exception while reading package info or formatting is swallowed, and the value
        // becomes the empty string.
        runCatching {
            // From API 28 (P) the long version code is used, and older releases widen the int
            // versionCode; for example, versionName 2.1 with code 57 gives "2.1 (57)".
            val packageInfo = PackageUtil.getPackageInfo2(0, context)
            "%s (%d)".format(
                Locale.ENGLISH,
                packageInfo.versionName,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
                else packageInfo.versionCode.toLong()
            )
        }.getOrDefault("")
    }

    /**
     * Evaluated once, so a later change of default locale is not reflected; a result has the form
     * "<appname> 2.1 (57); Android 14; <brand>; <model>; en-US".
     */
    val userAgentString by lazy {
        val productName = context.getString(R.string.app_service_provider_appname)
        val version = appVersion
        val release = Build.VERSION.RELEASE
        val manufacturer = Build.BRAND
        val model = Build.MODEL
        val language = Locale.getDefault().language
        val country = Locale.getDefault().country

        "$productName $version; Android $release; $manufacturer; $model; $language-$country"
    }

    /**
     * Every service client comes from this one instance through newBuilder, so they all share its
     * cache and, by OkHttp's design, its connection pool and dispatcher.
     */
    val baseOkHttpClient by lazy {
        OkHttpClient.Builder().cache(cache).build()
    }

    override fun <T : Any> create(
        baseUrl: (Request) -> Any?,
        serviceClass: KClass<T>,
        configure: ModuleBuilder.() -> Any?
    ): T {
        // The config is read on each create call, so a service created later picks up the current
        // timeout.
        val remoteConfig = networkingConfig.get<ComponentHolder>().config

        // Defaults are assigned before configure runs, so the caller can override or clear any of
        // them.
        val callbacks = ModuleBuilder().apply {
            disableAuthentication = emptySet()
            callAdapters = NetworkCallAdapter.defaults.value
            converters = NetworkConverter.defaults.value
            // A single millisecond value drives TimeoutConfig; for example, networkTimeoutSecs 30
            // gives 30000.
            timeouts = TimeoutConfig(
                Duration.ofSeconds(remoteConfig.networkTimeoutSecs).toMillis()
            )
            errorFactory = NetworkErrorFactory.default

            configure(this)
        }

        // These values are read after configure, so they reflect the caller's overrides.
        val logging = callbacks.loggingPair
        val responseHandler = callbacks.responseHandler
        val contentTypes = callbacks.converters.map(NetworkConverter::contentType)
        val errorFactory = callbacks.errorFactory
        val timeouts = callbacks.timeouts
        val okHttpClient = baseOkHttpClient.newBuilder().apply {
            connectTimeout(timeouts.connectTimeout, TimeUnit.MILLISECONDS)
            readTimeout(timeouts.readTimeout, TimeUnit.MILLISECONDS)
            writeTimeout(timeouts.writeTimeout, TimeUnit.MILLISECONDS)
            callTimeout(timeouts.callTimeout, TimeUnit.MILLISECONDS)

            // Logging is added only when configure set loggingPair: the first element receives
            // each line and the second sets the level.
            logging?.let { pair ->
                addNetworkInterceptor(
                    HttpLoggingInterceptor { message -> pair.first(message) }.apply {
                        level = pair.second
                    }
                )
            }

            // Application interceptors run in the order added, so the request handler sees each
            // request before the header and error interceptors.
            addInterceptor(
                RequestHandlerInterceptor(
                config = networkingConfig.get<ComponentHolder>(),
                requestHandler = baseUrl,
                responseHandler = responseHandler
            ))
            addInterceptor(CommonInterceptor())
            addInterceptor(ApiHeadersInterceptor(this@ZenbeVoNetworkApiFactory, contentTypes))
            this@ZenbeVoNetworkApiFactory.interceptors.items.forEach { addInterceptor(it) }

            // A configure block that sets errorFactory to null leaves this interceptor out.
            errorFactory?.let { factory ->
                addInterceptor(NetworkErrorFactoryInterceptor(factory))
            }
        }.build()

        val retrofit = Retrofit.Builder().apply {
            client(okHttpClient)
            // Retrofit's build fails without a base URL, so this fixed one is always set.
            baseUrl("http://placeholder.address/")
            // Retrofit tries factories in registration order, so list order decides which adapter
            // or converter wins.
            callbacks.callAdapters.forEach { addCallAdapterFactory(it.converter) }
            callbacks.converters.forEach { addConverterFactory(it.serializer) }
        }.build()

        return retrofit.create(serviceClass.java)
    }
}
