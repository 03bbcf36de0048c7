package sf

/** Kotlin `Function3` under its obfuscated name (a composable content lambda is one). */
typealias e_2 = Function3<Any?, Any?, Any?, Any?>
