@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE")

package app.di

import app.auth.AuthConfigProvider
import app.auth.result.AuthProvider
import app.callbacks.SwitchCallback
import org.koin.core.definition.KoinDefinition
import app.util2.DefinitionBinder
import co.zenbevo.android.lib.federated_google.GoogleAuthSourceFactory
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * i = 0 registers the config and GoogleAuthSource singletons into a Koin Module. Any other
 * i applies the provider's options to a BeanDefinition.
 */
class ConfigModule(val configProvider: AuthConfigProvider, val i: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (i) {
            0 -> {
                val module = p1 as Module
                val provider = configProvider
                val configDefinition = SwitchCallback(3, provider)
                val qualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                // Both definitions share this list. The other branch assigns a new list instead of
                // mutating it, so this one stays empty.
                val secondaryTypes = emptyList<KClass<*>>()
                val configFactory = SingleInstanceFactory(
                    BeanDefinition(qualifier, AuthConfigProvider::class, null, configDefinition, kind, secondaryTypes)
                ).also { module.indexPrimaryType(it) }
                // Both definitions become eager only when the module is created at start.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(configFactory)
                }
                // This instance runs the else branch on the GoogleAuthSource definition, adding
                // AuthProvider as a secondary type so it can also be resolved as AuthProvider.
                val options = ConfigModule(provider, 1)
                val sourceDefinition = GoogleAuthSourceFactory()
                val sourceFactory = SingleInstanceFactory(
                    BeanDefinition(qualifier, GoogleAuthSource::class, null, sourceDefinition, kind, secondaryTypes)
                ).also { module.indexPrimaryType(it) }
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
