package functions

/** Kotlin `Function2` under its renamed name; as a Koin definition it is `Scope.(ParametersHolder) -> T`. */
typealias BinaryFunction<P1, P2, R> = Function2<P1, P2, R>
