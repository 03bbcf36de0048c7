/*
 * Declares a Koin module that wires the sessions feature. The sessions client is created through
 * ApiClient, and the scheduler is the object injected as the store's session registry. The store
 * is built when the module starts and serves two interfaces, and a WorkManager worker is
 * registered.
 */
package co.zenbevo.android.lib.sessions_api

import apiclient.ApiClient
import apiclient.ApiVersion
import appconfig.ConfigHolder
import co.zenbevo.android.lib.sessions_api.impl.SessionStoreImpl
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsWorker
import app.config2.ConfigProvider
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.bind
import org.koin.dsl.module
import app.config4.AppClientConfig
import app.sessions.SessionConstants
import sessions.SessionRegistry
import sessions.SessionStore
import app.sessions2.SessionScheduler
import sessionsclient.SessionsService
import app.config4.RemoteConfigSettings

/**
 * Module to provide what is needed for remote & local sessions to work.
 */
internal fun sessionsModule(configProvider: ConfigProvider) = module {

    single<ConfigHolder> { configProvider.get() }

    /** Provide our [SessionsService]. */
    single<SessionsService> {
        val apiClient = get<ApiClient>()
        // The base URL is passed as a lambda, so it is read from configProvider when invoked
        // rather than captured once here.
        apiClient.create(
            { configProvider.get<AppClientConfig>().config.generalUrl },
            SessionsService::class
        ) {
            versionSelector = {
                configProvider.get<AppClientConfig>().config
                "2"
            }
            nameAndVersion = Pair("Sessions Api", ApiVersion.DEFAULT)
        }
    }

    // Binding to SessionRegistry means the get<SessionRegistry>() in the store definition resolves
    // to this same scheduler singleton.
    single { SessionScheduler(context = get(), analytics = get()) } bind SessionRegistry::class

    single {
        SessionStoreImpl(
            accountApi = get(),
            storeManager = get(),
            fetcher = get(),
            sessionRepository = get<SessionRegistry>(),
            clock = get()
        )
    } withOptions {
        // Eager creation builds the store when Koin starts, so all its dependencies must be
        // resolvable at that point.
        createdAtStart()
        // Both binds expose this single instance under SessionStore and SessionConstants, so
        // either lookup returns the same object.
        bind<SessionStore>()
        bind<SessionConstants>()
    }

    // Provide worker definition.
    workerOf(::ZenbeVoSessionsWorker)
}
