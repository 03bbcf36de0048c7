package app.bindings

/**
 * The nearby-vehicles error formatter as the search scope serves it (a secondary Koin type that
 * app.main.LambdaDispatcher kind 4 adds).
 */
interface PurchaseBarScopedModel
