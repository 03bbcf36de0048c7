package responses

/** DispatchAdapter under the name its first-commit importers use. */
typealias CheckoutResponseFunction = app.measurement.DispatchAdapter
