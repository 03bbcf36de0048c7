package app.functions

/** Kotlin `Function2` under its renamed name. */
typealias BinaryFunction<P1, P2, R> = Function2<P1, P2, R>
