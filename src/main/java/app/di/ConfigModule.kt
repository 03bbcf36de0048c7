package app.di

import app.auth.AuthConfigProvider
import app.auth.result.AuthProvider
import app.callbacks.SwitchCallback
import app.debug.AppHelpers
import app.di2.KoinDefinition
import app.util2.DefinitionBinder
import co.zenbevo.android.lib.federated_google.`DIKt$federatedGoogleModule$lambda$2$$inlined$singleOf$1`
import koin.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import registry.DefinitionRegistry
import kotlin.reflect.KClass

/**
 * i = 0 registers the config and GoogleAuthSource singletons into a DefinitionRegistry. Any other
 * i applies the provider's options to a BeanDefinition.
 */
class ConfigModule(val configProvider: AuthConfigProvider, val i: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (i) {
            0 -> {
                val module = p1 as DefinitionRegistry
                val provider = configProvider
                val configDefinition = SwitchCallback(3, provider)
                val qualifier = ScopeRegistry.rootQualifier
                val kind = Kind.Singleton
                // Both definitions share this list. The other branch assigns a new list instead of
                // mutating it, so this one stays empty.
                val secondaryTypes = emptyList<KClass<*>>()
                val configFactory = AppHelpers.declare(
                    BeanDefinition(qualifier, AuthConfigProvider::class, null, configDefinition, kind, secondaryTypes),
                    module
                )
                // Both definitions become eager only when the module is created at start.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(configFactory)
                }
                // This instance runs the else branch on the GoogleAuthSource definition, adding
                // AuthProvider as a secondary type so it can also be resolved as AuthProvider.
                val options = ConfigModule(provider, 1)
                val sourceDefinition = `DIKt$federatedGoogleModule$lambda$2$$inlined$singleOf$1`()
                val sourceFactory = AppHelpers.declare(
                    BeanDefinition(qualifier, GoogleAuthSource::class, null, sourceDefinition, kind, secondaryTypes),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(sourceFactory)
                }
                DefinitionBinder.withOptions(KoinDefinition(module, sourceFactory), options)
                return Unit
            }

            else -> {
                val beanDefinition = p1 as BeanDefinition<*>
                DefinitionBinder.applyConfig(beanDefinition, configProvider.options)
                val list = beanDefinition.secondaryTypes
                // This appends instead of replacing, so running it twice lists AuthProvider twice.
                beanDefinition.secondaryTypes = list + AuthProvider::class
                return Unit
            }
        }
    }
}
