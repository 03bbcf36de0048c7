package checkout

/** The quantity row's state (quantity and its maximum, checkout.ViewState) under the name the quantity stepper takes. */
typealias QuantityState = ViewState
