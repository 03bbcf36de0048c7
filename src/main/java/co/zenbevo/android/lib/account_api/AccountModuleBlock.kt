@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE")

package co.zenbevo.android.lib.account_api

import account.AccountApi
import account.AccountRepository
import account.UserInfoRefreshWorker
import app.config2.ConfigProvider as ConfigHandle
import app.config4.AppClientConfig as ConfigHolder
import app.account.model.AccountManager
import accountmodel.AccountProvider
import app.account.model.AccountSource
import app.account.model.BackgroundRefreshTask
import apiclient.ApiVersion
import apiclient.PurchaseClient
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserInfoWorker
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope
import parameters.InstanceContext
import androidx.work.ListenableWorker as TransitStopBus
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.binds
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry

/**
 * Registers the account definitions into the registry when invoked. Every definition below
 * captures the same configHandle passed in here.
 */
internal class AccountModuleBlock(
    private val configHandle: ConfigHandle
) : (Module) -> Unit {
    override fun invoke(registry: Module) {
        // All definitions in this block share this scope qualifier.
        val qualifier = ScopeRegistry.rootScopeQualifier
        val options = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ConfigHandle::class,
                qualifier = null,
                definition = { _: InstanceContext ->
                    configHandle
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        // The && short-circuits, so the definition is recorded in createdKeys only for a root
        // registry. The Boolean result is discarded.
        if (registry._createdAtStart) registry.prepareForCreationAtStart(options)
        // As a singleton, provide() runs once, on first resolution of ConfigHolder, and that
        // result is kept.
        val initializeBlock = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ConfigHolder::class,
                qualifier = null,
                definition = { _: InstanceContext ->
                    configHandle.provide<ConfigHolder>()
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        if (registry._createdAtStart) registry.prepareForCreationAtStart(initializeBlock)
        // The base URL lambda calls configHandle.provide() whenever it runs rather than reading
        // the ConfigHolder singleton.
        val options2 = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = AccountApi::class,
                qualifier = null,
                definition = { _: InstanceContext -> val scope = this
                    scope.get<PurchaseClient>().build(
                        { configHandle.provide<ConfigHolder>().config.accountUrl },
                        AccountApi::class,
                        {
                            info = Pair("Account Api", ApiVersion.DEFAULT)
                            apiStatus = {
                                // Null check on the config; the returned version is fixed
                                configHandle.provide<ConfigHolder>().config.javaClass
                                "0.2"
                            }
                        }
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        if (registry._createdAtStart) registry.prepareForCreationAtStart(options2)
        // Each scope.get() resolves by the type of the matching constructor parameter, so each of
        // those types needs its own definition in a loaded module.
        val options3 = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = AccountRepository::class,
                qualifier = null,
                definition = { _: InstanceContext -> val scope = this
                    AccountRepository(
                        scope.get(),
                        scope.get(),
                        scope.get()
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        if (registry._createdAtStart) registry.prepareForCreationAtStart(options3)
        // secondaryTypes is reassigned to include AccountSource, so a request for AccountSource
        // returns this same repository singleton.
        KoinDefinition(registry, options3).onOptions {
            secondaryTypes = secondaryTypes + AccountSource::class
        }
        val options4 = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = UserInfoRefreshWorker::class,
                qualifier = null,
                definition = { _: InstanceContext -> val scope = this
                    UserInfoRefreshWorker(
                        scope.get(),
                        scope.get(),
                        scope.get()
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        if (registry._createdAtStart) registry.prepareForCreationAtStart(options4)
        // AccountSource does the same here with BackgroundRefreshTask, pointing it at the one
        // UserInfoRefreshWorker instance.
        KoinDefinition(registry, options4).onOptions {
            secondaryTypes = secondaryTypes + BackgroundRefreshTask::class
        }
        val options5 = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ZenbeVoUserManager::class,
                qualifier = null,
                definition = { _: InstanceContext -> val scope = this
                    ZenbeVoUserManager(
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get()
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        if (registry._createdAtStart) registry.prepareForCreationAtStart(options5)
        KoinDefinition(registry, options5).onOptions {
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
        val options6 = FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ZenbeVoUserInfoWorker::class,
                qualifier = TypeQualifier(ZenbeVoUserInfoWorker::class),
                definition = { _: InstanceContext -> val scope = this
                    ZenbeVoUserInfoWorker(
                        scope.get(),
                        scope.get(),
                        scope.get()
                    )
                },
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        // The worker factory is also indexed under the worker base type
        val workerType = TransitStopBus::class
        // The base type is written onto the definition, and the index key is registered
        // separately. The key uses this definition's own qualifier and scope qualifier, so a
        // lookup by base type and that qualifier reaches this factory.
        val workerDefinition = options6.beanDefinition
        workerDefinition.secondaryTypes = workerDefinition.secondaryTypes + workerType
        registry.saveMapping(
            indexKey(workerType, workerDefinition.qualifier, workerDefinition.scopeQualifier),
            options6
        )
    }
}
