package co.zenbevo.android.lib.account_api

import apiclient.ApiVersion
import apiclient.PurchaseClient
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesManager
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesSyncWorker
import org.koin.dsl.binds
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
import work.TransitStopBus
import org.koin.core.module.Module
import org.koin.core.module.dsl.binds
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import app.collections.readonly.ListFactory
import value.types.ClassValue
import registry.DefinitionRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope

/**
 * Registers the preferences definitions into the registry when invoked. All of them capture the
 * PreferencesConfigHandle given here.
 */
internal class PreferencesModuleBlock(
    private val configHandle: PreferencesConfigHandle
) : (Module) -> Unit {
    override fun invoke(registry: Module) {
        // Every definition in this block is in the root scope.
        val options = registry.single<PreferencesConfigHandle>(
            qualifier = null,
            definition = { _: InstanceContext -> configHandle }
        )
        // Each singleton here is also created at start when the module is created at start.
        // PreferencesBackend is a singleton, so provide() is called once, on first resolution, and
        // that value is reused.
        val initializeBlock = registry.single<PreferencesBackend>(
            qualifier = null,
            definition = { _: InstanceContext -> configHandle.provide<PreferencesBackend>() }
        )
        // The URL lambda goes through configHandle.provide() each time it runs, not through the
        // PreferencesBackend singleton.
        val options2 = registry.single<PreferencesApi>(
            qualifier = null,
            definition = { _: InstanceContext -> val scope = this
                scope.get<PurchaseClient>().create(
                    { configHandle.provide<PreferencesBackend>().config.accountUrl },
                    PreferencesApi::class,
                    {
                        nameAndVersion = Pair("Preferences Api", ApiVersion.DEFAULT)
                        versionSelector = {
                            // Null check on the config; the returned version is fixed
                            configHandle.provide<PreferencesBackend>().config.javaClass
                            "2"
                        }
                    }
                )
            }
        )
        // Constructor arguments are resolved by parameter type, in declaration order. Adding a
        // parameter requires a matching definition somewhere in the loaded modules.
        val options3 = registry.single<PreferencesRepository>(
            qualifier = null,
            definition = { _: InstanceContext -> val scope = this
                PreferencesRepository(
                    scope.get(),
                    scope.get()
                )
            }
        )
        // Adding PreferencesSource to secondaryTypes lets a request for PreferencesSource return
        // this repository singleton.
        options3.onOptions {
            secondaryTypes = secondaryTypes + PreferencesSource::class
        }
        val options4 = registry.single<PreferencesSyncClient>(
            qualifier = null,
            definition = { _: InstanceContext -> val scope = this
                PreferencesSyncClient(
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
        )
        // PreferencesMetadata requests resolve to the same PreferencesSyncClient instance.
        options4.onOptions {
            secondaryTypes = secondaryTypes + PreferencesMetadata::class
        }
        val options5 = registry.single<ZenbeVoPreferencesManager>(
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
            }
        )
        options5.onOptions {
            // The manager is created when the container starts instead of lazily.
            createdAtStart()
            // PreferencesService, the screens' ClockService and PreferencesSyncStore are bound to this
            // single manager, so these types share one instance.
            binds(
                listOf(
                        PreferencesService::class,
                        app.clock.ClockService::class,
                        PreferencesSyncStore::class
                    )
                )
        }
        // This is a factory, so a new sync worker is built per resolution, and it is not recorded
        // in createdKeys. The qualifier is the worker's own class, so its index key differs from
        // other workers' keys under the shared base type.
        val options6 = registry.factory<ZenbeVoPreferencesSyncWorker>(
            qualifier = TypeQualifier(ZenbeVoPreferencesSyncWorker::class),
            definition = { _: InstanceContext -> val scope = this
                ZenbeVoPreferencesSyncWorker(
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
        )
        // The worker factory is also indexed under the worker base type
        val workerType = TransitStopBus::class
        // The binding reuses this definition's qualifiers, so base-type lookups with that
        // qualifier find this factory.
        options6.binds(arrayOf(workerType))
    }
}
