package travel.nornerio.app.activities.vault

// The payment vault scope's Koin definition bodies under the names app.main.LambdaDispatcher imports.

typealias PaymentVaultViewModelOf = PaymentVaultViewModelFactory

/** The activity holder (PaymentVaultController). */
typealias PaymentVaultScopedOf1 = PaymentVaultActivityScopedFactory

/** The scoped error mapper (PaymentVaultCoordinator). */
typealias PaymentVaultScopedOf2 = PaymentVaultScopedViewModelFactory

typealias PaymentVaultDefinitionsFragmentOf = PaymentDefinitionsFragmentFactory

typealias PaymentVaultDefinitionsFactoryOf = PaymentDefinitionAdapterFactory

typealias PaymentVaultMethodsFragmentOf = PaymentMethodsFragmentFactory

typealias PaymentVaultMethodsFactoryOf = PaymentMethodsAdapterFactory
