package app.di

import app.auth.AuthConfigProvider
import app.auth.result.AuthProvider
import app.callbacks.SwitchCallback
import app.util2.DefinitionBinder
import co.zenbevo.android.lib.federated_google.GoogleAuthSourceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module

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
                // Both are root-scope singletons; they become eager only when the module is
                // created at start.
                module.single<AuthConfigProvider>(definition = configDefinition as Definition<AuthConfigProvider>)
                // This instance runs the else branch on the GoogleAuthSource definition, adding
                // AuthProvider as a secondary type so it can also be resolved as AuthProvider.
                val options = ConfigModule(provider, 1)
                val sourceDefinition = GoogleAuthSourceFactory()
                DefinitionBinder.withOptions(module.single<GoogleAuthSource>(definition = sourceDefinition), options)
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
