package payments

/** The payment vault scope's activity holder (app.navigation.ActivityHolder) under the name its Koin declarations import. */
typealias PaymentVaultController = app.navigation.ActivityHolder
