package app.functions

/** Kotlin `Function0` under its renamed name. */
typealias ZeroArgFunction<R> = Function0<R>
