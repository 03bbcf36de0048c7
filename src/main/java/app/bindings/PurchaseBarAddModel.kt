package app.bindings

/**
 * The nearby-vehicles list adapter as the search scope serves it (a secondary Koin type that
 * app.main.LambdaDispatcher kind 2 adds); its fragment casts it back to the adapter.
 */
interface PurchaseBarAddModel
