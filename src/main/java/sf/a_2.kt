package sf

/** Kotlin `Function0` under its obfuscated name. */
typealias a_2<R> = Function0<R>
