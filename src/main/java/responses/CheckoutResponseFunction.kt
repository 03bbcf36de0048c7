package responses

/** DispatchAdapter under the name its importers use. */
typealias CheckoutResponseFunction = app.measurement.DispatchAdapter
