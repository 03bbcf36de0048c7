package app.lambdas

/** Kotlin's no-argument function under the name its importers use. */
typealias ZeroArgFunction<R> = functions.ZeroArgFunction<R>
