/*
 * Builds a Koin module for purchases. Each definition is a single, so Koin creates each one once
 * per container, on first lookup. Both the config binding and the LittlePay API cast
 * configProvider.config to PaymentConfigProvider, so a config of another type throws
 * ClassCastException when either is first resolved. The LittlePay API requires the PurchaseClient
 * registered elsewhere to be a PurchaseClientImpl.
 */
package app.purchase.module

import app.config.ConfigProvider
import app.networking.ApiVersion
import app.networking.PurchaseClient
import app.payment4.LittlePayAuthorizationApi
import app.payment.config.PaymentConfigProvider
import app.activation.SingletonFactory
import app.providers2.ProviderClient
import org.koin.core.qualifier.named
import auth.result.AuthResult
import co.zenbevo.android.lib.networking.api.impl.PurchaseClientImpl
import org.koin.dsl.module

object PurchaseModuleDefinitions {
    fun service(configProvider: ConfigProvider) = module {
        single { configProvider.config as PaymentConfigProvider }
        // purchaseUrl is passed as a lambda, so the URL is read when create invokes it, not when
        // this module is built.
        single<LittlePayAuthorizationApi> {
            (get<PurchaseClient>() as PurchaseClientImpl).create(
                { (configProvider.config as PaymentConfigProvider).remoteConfig.purchaseUrl },
                LittlePayAuthorizationApi::class,
                {
                    versionSelector = {
                        // The remote config is read, but the purchase API version is always "2"
                        (configProvider.config as PaymentConfigProvider).remoteConfig
                        "2"
                    }
                    nameAndVersion = Pair("LittlePay Purchase Api", ApiVersion.DEFAULT)
                }
            )
        }
        // A single AuthResult instance is shared by everything that injects it from this
        // container.
        single { AuthResult() }
        // LittlePay's payment handlers (its card and its Google Pay), one group beside Stripe's (SwitchFunction kind 26).
        single<ProviderClient>(named(providers.ReadOnlyProviderList::class.qualifiedName ?: ""), definition = SingletonFactory(2))
    }
}
