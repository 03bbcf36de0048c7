package app.functions

/**
 * A composable content lambda of one scope parameter as compiled (scope, Composer, changed flags),
 * Kotlin's `Function3`, under its renamed name.
 */
typealias ContentSlot = Function3<Any?, Any?, Any?, Any>
