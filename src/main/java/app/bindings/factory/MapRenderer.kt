package app.bindings.factory

/**
 * The extra type that LambdaDispatch kind 0 lets a Koin definition be resolved by. No module in the
 * code hands a definition to kind 0, so nothing is bound to it yet.
 */
interface MapRenderer
