package auth.result

/** A payment method set up with its provider ([Configured]), as a payment handler's set-up step answers. */
typealias AuthorisationResult = Configured
