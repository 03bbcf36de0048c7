@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE")

package co.zenbevo.android.lib.account_api

import apiclient.ApiVersion
import apiclient.PurchaseClient
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesManager
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesSyncWorker
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope
import parameters.InstanceContext
import preferences.PreferencesApi
import preferences.PreferencesRepository
import preferences.PreferencesSyncClient
import app.config4.AppClientConfig as PreferencesBackend
import app.config2.ConfigProvider as PreferencesConfigHandle
import preferencesmodel.PreferencesMetadata
import preferencesmodel.PreferencesService
import preferencesmodel.PreferencesSource
import preferencesmodel.PreferencesSyncStore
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
 * Registers the preferences definitions into the registry when invoked. All of them capture the
 * PreferencesConfigHandle given here.
 */
internal class PreferencesModuleBlock(
    private val configHandle: PreferencesConfigHandle
) : (Module) -> Unit {
    override fun invoke(registry: Module) {
        // This scope qualifier is shared by every definition in this block.
        val qualifier = ScopeRegistry.rootScopeQualifier
        val options = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = PreferencesConfigHandle::class,
                qualifier = null,
                definition = { _: InstanceContext -> configHandle },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        // createdKeys gains the definition only when the registry is root, because && skips the
        // add otherwise. The result is unused.
        if (registry._createdAtStart) registry.prepareForCreationAtStart(options)
        // PreferencesBackend is a singleton, so provide() is called once, on first resolution, and
        // that value is reused.
        val initializeBlock = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = PreferencesBackend::class,
                qualifier = null,
                definition = { _: InstanceContext -> configHandle.provide<PreferencesBackend>() },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        if (registry._createdAtStart) registry.prepareForCreationAtStart(initializeBlock)
        // The URL lambda goes through configHandle.provide() each time it runs, not through the
        // PreferencesBackend singleton.
        val options2 = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = PreferencesApi::class,
                qualifier = null,
                definition = { _: InstanceContext -> val scope = this
                    scope.get<PurchaseClient>().build(
                        { configHandle.provide<PreferencesBackend>().config.preferencesUrl },
                        PreferencesApi::class,
                        {
                            info = Pair("Preferences Api", ApiVersion.DEFAULT)
                            apiStatus = {
                                // Null check on the config; the returned version is fixed
                                configHandle.provide<PreferencesBackend>().config.javaClass
                                "2"
                            }
                        }
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        if (registry._createdAtStart) registry.prepareForCreationAtStart(options2)
        // Constructor arguments are resolved by parameter type, in declaration order. Adding a
        // parameter requires a matching definition somewhere in the loaded modules.
        val options3 = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = PreferencesRepository::class,
                qualifier = null,
                definition = { _: InstanceContext -> val scope = this
                    PreferencesRepository(
                        scope.get(),
                        scope.get()
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        ).also { registry.indexPrimaryType(it) }
        if (registry._createdAtStart) registry.prepareForCreationAtStart(options3)
        // Adding PreferencesSource to secondaryTypes lets a request for PreferencesSource return
        // this repository singleton.
        KoinDefinition(registry, options3).onOptions {
            secondaryTypes = secondaryTypes + PreferencesSource::class
        }
        val options4 = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = PreferencesSyncClient::class,
                qualifier = null,
                definition = { _: InstanceContext -> val scope = this
                    PreferencesSyncClient(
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
        // PreferencesMetadata requests resolve to the same PreferencesSyncClient instance.
        KoinDefinition(registry, options4).onOptions {
            secondaryTypes = secondaryTypes + PreferencesMetadata::class
        }
        val options5 = SingleInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ZenbeVoPreferencesManager::class,
                qualifier = null,
                definition = { _: InstanceContext -> val scope = this
                    ZenbeVoPreferencesManager(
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
            // The manager is created when the container starts instead of lazily.
            createdAtStart()
            // PreferencesService and PreferencesSyncStore are bound to this single manager, so
            // both types share one instance.
            binds(
                listOf(
                        PreferencesService::class,
                        PreferencesSyncStore::class
                    )
                )
        }
        // This is a factory, so a new sync worker is built per resolution, and it is not recorded
        // in createdKeys. The qualifier is the worker's own class, so its index key differs from
        // other workers' keys under the shared base type.
        val options6 = FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ZenbeVoPreferencesSyncWorker::class,
                qualifier = TypeQualifier(ZenbeVoPreferencesSyncWorker::class),
                definition = { _: InstanceContext -> val scope = this
                    ZenbeVoPreferencesSyncWorker(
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
        // The definition's secondaryTypes and the registry's index are updated separately. The
        // index key reuses this definition's qualifiers, so base-type lookups with that qualifier
        // find this factory.
        val workerDefinition = options6.beanDefinition
        workerDefinition.secondaryTypes = workerDefinition.secondaryTypes + workerType
        registry.saveMapping(
            indexKey(workerType, workerDefinition.qualifier, workerDefinition.scopeQualifier),
            options6
        )
    }
}
