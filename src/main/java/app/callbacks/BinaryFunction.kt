package app.callbacks

/** Kotlin's two-argument function under the name its importers use. */
typealias BinaryFunction<P1, P2, R> = functions.BinaryFunction<P1, P2, R>
