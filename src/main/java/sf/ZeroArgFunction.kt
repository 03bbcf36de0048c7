/*
 * Gives Kotlin's no-argument function type, returning R, a shorter alias.
 */
package sf

typealias ZeroArgFunction<R> = Function0<R>
