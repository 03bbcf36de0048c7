package app.di

import app.auth.AuthConfigProvider
import app.auth.result.AuthProvider
import app.callbacks.SwitchCallback
import app.util2.DefinitionBinder
import co.zenbevo.android.lib.federated_google.GoogleAuthSourceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import app.auth.AuthManager
import app.auth.ReadOnlyCollection
import app.auth.TicketAccount
import app.auth.TokenApi
import app.auth.api.AuthConfig
import app.auth.api.AuthRepository
import co.zenbevo.android.lib.auth_api.authManagerDefinition
import co.zenbevo.android.lib.auth_api.tokenServiceDefinition
import components.ComponentHolder
import networkapi.NetworkApiFactory
import apiclient.ApiVersion
import tokenstore.TokenStore
import tokenstoreimpl.DefaultTokenStore
import app.debug.AppHelpers
import app.di2.KoinDefinition
import koin.ScopeRegistry
import registry.DefinitionRegistry
import org.koin.core.definition.Kind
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
                // Both are root-scope singletons; they become eager only when the module is
                // created at start.
                module.single<AuthConfigProvider>(definition = configDefinition as Definition<AuthConfigProvider>)
                // This instance runs the else branch on the GoogleAuthSource definition, adding
                // AuthProvider as a secondary type so it can also be resolved as AuthProvider.
                val options = ConfigModule(provider, 1)
                val sourceDefinition = GoogleAuthSourceFactory()
                DefinitionBinder.withOptions(module.single<GoogleAuthSource>(definition = sourceDefinition), options)
                // The token side of sign-in: the identity server's connect/token API (its base URL
                // from the remote config), the client settings, the account that exchanges
                // credentials for tokens, the sign-in providers, and the manager that keeps the
                // token fresh, which the account and ticketing modules resolve as AuthRepository.
                module.single<TokenApi> {
                    val settings = get<ComponentHolder>()
                    get<NetworkApiFactory>().create({ settings.config.authUrl }, TokenApi::class) {
                        nameAndVersion = Pair("Identity Api", ApiVersion.DEFAULT)
                    }
                }
                module.single<TokenStore> { DefaultTokenStore(get<ComponentHolder>().config) }
                module.single<TicketAccount>(definition = tokenServiceDefinition) bind AuthConfig::class
                module.single<ReadOnlyCollection> { ReadOnlyCollection(getAll<AuthProvider>().toSet()) }
                module.single<AuthManager>(definition = authManagerDefinition) bind AuthRepository::class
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
