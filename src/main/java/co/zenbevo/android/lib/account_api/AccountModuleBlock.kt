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
import definitiondsl.DefinitionKeys
import definitiondsl.DefinitionOptions
import instances.InstanceFactories
import kotlin.collections.d_2
import app.collections.readonly.ListFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope
import parameters.InstanceContext
import value.types.ClassValue
import registry.DefinitionRegistry
import work.TransitStopBus

/**
 * Registers the account definitions into the registry when invoked. Every definition below
 * captures the same configHandle passed in here.
 */
internal class AccountModuleBlock(
    private val configHandle: ConfigHandle
) : (DefinitionRegistry) -> Unit {
    override fun invoke(registry: DefinitionRegistry) {
        // All definitions in this block share this scope qualifier.
        val qualifier = mi.a_2.e
        val options = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ConfigHandle::class,
                qualifier = null,
                definition = { _: Scope, _: InstanceContext ->
                    configHandle
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            registry
        )
        // The && short-circuits, so the definition is recorded in createdKeys only for a root
        // registry. The Boolean result is discarded.
        registry.isRoot && registry.createdKeys.add(options)
        // As a singleton, provide() runs once, on first resolution of ConfigHolder, and that
        // result is kept.
        val initializeBlock = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ConfigHolder::class,
                qualifier = null,
                definition = { _: Scope, _: InstanceContext ->
                    configHandle.provide()
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            registry
        )
        registry.isRoot && registry.createdKeys.add(initializeBlock)
        // The base URL lambda calls configHandle.provide() whenever it runs rather than reading
        // the ConfigHolder singleton.
        val options2 = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = AccountApi::class,
                qualifier = null,
                definition = { scope: Scope, _: InstanceContext ->
                    scope.get<PurchaseClient>().build(
                        { configHandle.provide().config.accountUrl },
                        AccountApi::class,
                        {
                            info = Pair("Account Api", ApiVersion.DEFAULT)
                            apiStatus = {
                                // Null check on the config; the returned version is fixed
                                configHandle.provide().config.javaClass
                                "0.2"
                            }
                        }
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            registry
        )
        registry.isRoot && registry.createdKeys.add(options2)
        // Each scope.get() resolves by the type of the matching constructor parameter, so each of
        // those types needs its own definition in a loaded module.
        val options3 = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = AccountRepository::class,
                qualifier = null,
                definition = { scope: Scope, _: InstanceContext ->
                    AccountRepository(
                        scope.get(),
                        scope.get(),
                        scope.get()
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            registry
        )
        registry.isRoot && registry.createdKeys.add(options3)
        // secondaryTypes is reassigned to include AccountSource, so a request for AccountSource
        // returns this same repository singleton.
        DefinitionOptions.onOptions(
            fi.b_2(registry, options3)
        ) {
            secondaryTypes = d_2.X(
                AccountSource::class,
                secondaryTypes
            )
        }
        val options4 = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = UserInfoRefreshWorker::class,
                qualifier = null,
                definition = { scope: Scope, _: InstanceContext ->
                    UserInfoRefreshWorker(
                        scope.get(),
                        scope.get(),
                        scope.get()
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            registry
        )
        registry.isRoot && registry.createdKeys.add(options4)
        // AccountSource does the same here with BackgroundRefreshTask, pointing it at the one
        // UserInfoRefreshWorker instance.
        DefinitionOptions.onOptions(
            fi.b_2(registry, options4)
        ) {
            secondaryTypes = d_2.X(
                BackgroundRefreshTask::class,
                secondaryTypes
            )
        }
        val options5 = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ZenbeVoUserManager::class,
                qualifier = null,
                definition = { scope: Scope, _: InstanceContext ->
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
            ),
            registry
        )
        registry.isRoot && registry.createdKeys.add(options5)
        DefinitionOptions.onOptions(
            fi.b_2(registry, options5)
        ) {
            // Built eagerly at container start rather than on first request.
            _createdAtStart = true
            // AccountProvider and AccountManager both resolve to this one manager instance.
            DefinitionOptions.binds(
                this,
                ListFactory.of(
                    arrayOf(
                        AccountProvider::class,
                        AccountManager::class
                    )
                )
            )
        }
        // As a factory, every resolution builds a new worker, and it is never added to
        // createdKeys. Its qualifier is its own class, which keeps its key apart from other
        // workers indexed under the same base type.
        val options6 = InstanceFactories.factory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ZenbeVoUserInfoWorker::class,
                qualifier = ClassValue(ZenbeVoUserInfoWorker::class),
                definition = { scope: Scope, _: InstanceContext ->
                    ZenbeVoUserInfoWorker(
                        scope.get(),
                        scope.get(),
                        scope.get()
                    )
                },
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            ),
            registry
        )
        // The worker factory is also indexed under the worker base type
        val workerType = TransitStopBus::class
        // The base type is written onto the definition, and the index key is registered
        // separately. The key uses this definition's own qualifier and scope qualifier, so a
        // lookup by base type and that qualifier reaches this factory.
        val workerDefinition = options6.definition
        workerDefinition.secondaryTypes = d_2.X(
            workerType,
            workerDefinition.secondaryTypes
        )
        registry.addMapping(
            DefinitionKeys.indexKey(workerType, workerDefinition.qualifier, workerDefinition.scopeQualifier),
            options6
        )
    }
}
