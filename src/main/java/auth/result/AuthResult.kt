package auth.result

/** A payment method's authorisation outcome: [Authorised] with its nonce, or [FurtherActionWithIntent] to run first. */
sealed class AuthResult
