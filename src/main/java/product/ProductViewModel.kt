package product

/** The payment vault's view model (PaymentViewModel) under the name DispatchAction's kind 8 casts to. */
typealias ProductViewModel = app.bindings.factory.PaymentViewModel
