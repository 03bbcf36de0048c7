package payments

/** PaymentApi under the name its first-commit importers use. */
typealias PaymentApi = app.work.PaymentApi
