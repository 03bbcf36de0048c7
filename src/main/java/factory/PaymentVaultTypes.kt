package factory

// The payment vault scope's types under the names its Koin declarations (app.main.LambdaDispatcher 25) import.

/** The vault's view model. */
typealias PaymentVaultViewModel = app.bindings.factory.PaymentViewModel

/** The vault view model's secondary type. */
typealias BaseViewModel = app.bindings.factory.BaseViewModel

/** The vault's scoped error mapper (ScopedViewModel). */
typealias PaymentVaultCoordinator = app.bindings.factory.ScopedViewModel

/** The side of the vault the definitions screen talks to. */
typealias PaymentDefinitionsComponent = app.bindings.factory.PaymentVaultDefinitionsModel

/** The side of the vault the methods screen talks to. */
typealias PaymentMethodsComponent = app.bindings.factory.PaymentVaultMethodsModel
