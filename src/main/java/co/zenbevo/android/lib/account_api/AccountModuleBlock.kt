package co.zenbevo.android.lib.account_api

import account.AccountApi
import account.AccountRepository
import account.UserInfoRefreshWorker
import accountconfig.ConfigHandle
import accountconfig.ConfigHolder
import app.account.model.AccountManager
import accountmodel.AccountProvider
import app.account.model.AccountSource
import app.account.model.BackgroundRefreshTask
import apiclient.ApiVersion
import apiclient.PurchaseClient
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserInfoWorker
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import org.koin.dsl.binds
import parameters.InstanceContext
import work.TransitStopBus
import org.koin.core.module.Module
import org.koin.core.module.dsl.binds
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import userinfo.UserInfoRepository
import app.collections.readonly.ListFactory
import value.types.ClassValue
import registry.DefinitionRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

/**
 * Registers the account definitions into the registry when invoked. Every definition below
 * captures the same configHandle passed in here.
 */
internal class AccountModuleBlock(
    private val configHandle: ConfigHandle
) : (Module) -> Unit {
    override fun invoke(registry: Module) {
        // All definitions in this block are in the root scope.
        val options = registry.single<ConfigHandle>(
            qualifier = null,
            definition = { _: InstanceContext ->
                configHandle
            }
        )
        // Each singleton here is also created at start when the module is created at start.
        // As a singleton, provide() runs once, on first resolution of ConfigHolder, and that
        // result is kept.
        val initializeBlock = registry.single<ConfigHolder>(
            qualifier = null,
            definition = { _: InstanceContext ->
                configHandle.provide<ConfigHolder>()
            }
        )
        // The base URL lambda calls configHandle.provide() whenever it runs rather than reading
        // the ConfigHolder singleton.
        val options2 = registry.single<AccountApi>(
            qualifier = null,
            definition = { _: InstanceContext -> val scope = this
                scope.get<PurchaseClient>().create(
                    { configHandle.provide<ConfigHolder>().config.accountUrl },
                    AccountApi::class,
                    {
                        nameAndVersion = Pair("Account Api", ApiVersion.DEFAULT)
                        versionSelector = {
                            // Null check on the config; the returned version is fixed
                            configHandle.provide<ConfigHolder>().config.javaClass
                            "0.2"
                        }
                    }
                )
            }
        )
        // Each scope.get() resolves by the type of the matching constructor parameter, so each of
        // those types needs its own definition in a loaded module.
        val options3 = registry.single<AccountRepository>(
            qualifier = null,
            definition = { _: InstanceContext -> val scope = this
                AccountRepository(
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
        )
        // secondaryTypes is reassigned to include AccountSource, so a request for AccountSource
        // returns this same repository singleton.
        options3.onOptions {
            secondaryTypes = secondaryTypes + AccountSource::class
        }
        val options4 = registry.single<UserInfoRefreshWorker>(
            qualifier = null,
            definition = { _: InstanceContext -> val scope = this
                UserInfoRefreshWorker(
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
        )
        // AccountSource does the same here with BackgroundRefreshTask, pointing it at the one
        // UserInfoRefreshWorker instance.
        options4.onOptions {
            secondaryTypes = secondaryTypes + BackgroundRefreshTask::class
        }
        // The account API calls that the manager runs with the signed-in user's token.
        registry.single<UserInfoRepository>(
            qualifier = null,
            definition = { _: InstanceContext -> UserInfoRepository(get()) }
        )
        val options5 = registry.single<ZenbeVoUserManager>(
            qualifier = null,
            definition = { _: InstanceContext -> val scope = this
                ZenbeVoUserManager(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
        )
        options5.onOptions {
            // Built eagerly at container start rather than on first request.
            createdAtStart()
            // AccountProvider and AccountManager both resolve to this one manager instance.
            binds(
                listOf(
                        AccountProvider::class,
                        AccountManager::class
                    )
                )
        }
        // As a factory, every resolution builds a new worker, and it is never added to
        // createdKeys. Its qualifier is its own class, which keeps its key apart from other
        // workers indexed under the same base type.
        val options6 = registry.factory<ZenbeVoUserInfoWorker>(
            qualifier = TypeQualifier(ZenbeVoUserInfoWorker::class),
            definition = { _: InstanceContext -> val scope = this
                ZenbeVoUserInfoWorker(
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
        )
        // The worker factory is also indexed under the worker base type
        val workerType = TransitStopBus::class
        // The binding uses this definition's own qualifier and scope qualifier, so a lookup by
        // base type and that qualifier reaches this factory.
        options6.binds(arrayOf(workerType))
    }
}
