package functions

/** Kotlin `Function2` of untyped arguments under its renamed name. */
typealias TwoArgFunction = Function2<Any?, Any?, Any?>
