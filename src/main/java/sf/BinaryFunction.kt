/*
 * Gives Kotlin's two-argument function type a shorter alias with no added behaviour.
 */
package sf

typealias BinaryFunction<P1, P2, R> = Function2<P1, P2, R>
