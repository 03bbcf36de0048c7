package auth.result

/**
 * A payment method's authorisation outcome: [Authorised] with its nonce, or [FurtherActionWithIntent] to run first.
 * Open, not sealed: the purchase module (PurchaseModuleDefinitions) registers a plain instance as a Koin single.
 */
open class AuthResult
