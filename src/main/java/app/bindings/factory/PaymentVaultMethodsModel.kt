package app.bindings.factory

/**
 * The payment vault's side that the payment methods screen holds (its methodsCoordinator); the
 * screen reaches the hosting activity through it to navigate to the add-method flow.
 */
interface PaymentVaultMethodsModel
