package co.zenbevo.android.lib.account_api

import apiclient.ApiVersion
import apiclient.PurchaseClient
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesManager
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesSyncWorker
import definitiondsl.DefinitionKeys
import definitiondsl.DefinitionOptions
import instances.InstanceFactories
import kotlin.collections.d_2
import app.collections.readonly.ListFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope
import parameters.InstanceContext
import preferences.PreferencesApi
import preferences.PreferencesRepository
import preferences.PreferencesSyncClient
import preferencesconfig.PreferencesBackend
import preferencesconfig.PreferencesConfigHandle
import preferencesmodel.PreferencesMetadata
import preferencesmodel.PreferencesService
import preferencesmodel.PreferencesSource
import preferencesmodel.PreferencesSyncStore
import value.types.ClassValue
import registry.DefinitionRegistry
import work.TransitStopBus

/**
 * Registers the preferences definitions into the registry when invoked. All of them capture the
 * PreferencesConfigHandle given here.
 */
internal class PreferencesModuleBlock(
    private val configHandle: PreferencesConfigHandle
) : (DefinitionRegistry) -> Unit {
    override fun invoke(registry: DefinitionRegistry) {
        // This scope qualifier is shared by every definition in this block.
        val qualifier = mi.a_2.e
        val options = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = PreferencesConfigHandle::class,
                qualifier = null,
                definition = { _: Scope, _: InstanceContext -> configHandle },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            registry
        )
        // createdKeys gains the definition only when the registry is root, because && skips the
        // add otherwise. The result is unused.
        registry.isRoot && registry.createdKeys.add(options)
        // PreferencesBackend is a singleton, so provide() is called once, on first resolution, and
        // that value is reused.
        val initializeBlock = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = PreferencesBackend::class,
                qualifier = null,
                definition = { _: Scope, _: InstanceContext -> configHandle.provide() },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            registry
        )
        registry.isRoot && registry.createdKeys.add(initializeBlock)
        // The URL lambda goes through configHandle.provide() each time it runs, not through the
        // PreferencesBackend singleton.
        val options2 = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = PreferencesApi::class,
                qualifier = null,
                definition = { scope: Scope, _: InstanceContext ->
                    scope.get<PurchaseClient>().build(
                        { configHandle.provide().config.preferencesUrl },
                        PreferencesApi::class,
                        {
                            info = Pair("Preferences Api", ApiVersion.DEFAULT)
                            apiStatus = {
                                // Null check on the config; the returned version is fixed
                                configHandle.provide().config.javaClass
                                "2"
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
        // Constructor arguments are resolved by parameter type, in declaration order. Adding a
        // parameter requires a matching definition somewhere in the loaded modules.
        val options3 = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = PreferencesRepository::class,
                qualifier = null,
                definition = { scope: Scope, _: InstanceContext ->
                    PreferencesRepository(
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
        // Adding PreferencesSource to secondaryTypes lets a request for PreferencesSource return
        // this repository singleton.
        DefinitionOptions.onOptions(
            fi.b_2(registry, options3)
        ) {
            secondaryTypes = d_2.X(
                PreferencesSource::class,
                secondaryTypes
            )
        }
        val options4 = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = PreferencesSyncClient::class,
                qualifier = null,
                definition = { scope: Scope, _: InstanceContext ->
                    PreferencesSyncClient(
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
        // PreferencesMetadata requests resolve to the same PreferencesSyncClient instance.
        DefinitionOptions.onOptions(
            fi.b_2(registry, options4)
        ) {
            secondaryTypes = d_2.X(
                PreferencesMetadata::class,
                secondaryTypes
            )
        }
        val options5 = InstanceFactories.single(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ZenbeVoPreferencesManager::class,
                qualifier = null,
                definition = { scope: Scope, _: InstanceContext ->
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
            ),
            registry
        )
        registry.isRoot && registry.createdKeys.add(options5)
        DefinitionOptions.onOptions(
            fi.b_2(registry, options5)
        ) {
            // The manager is created when the container starts instead of lazily.
            _createdAtStart = true
            // PreferencesService and PreferencesSyncStore are bound to this single manager, so
            // both types share one instance.
            DefinitionOptions.binds(
                this,
                ListFactory.of(
                    arrayOf(
                        PreferencesService::class,
                        PreferencesSyncStore::class
                    )
                )
            )
        }
        // This is a factory, so a new sync worker is built per resolution, and it is not recorded
        // in createdKeys. The qualifier is the worker's own class, so its index key differs from
        // other workers' keys under the shared base type.
        val options6 = InstanceFactories.factory(
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ZenbeVoPreferencesSyncWorker::class,
                qualifier = ClassValue(ZenbeVoPreferencesSyncWorker::class),
                definition = { scope: Scope, _: InstanceContext ->
                    ZenbeVoPreferencesSyncWorker(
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
        // The definition's secondaryTypes and the registry's index are updated separately. The
        // index key reuses this definition's qualifiers, so base-type lookups with that qualifier
        // find this factory.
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
