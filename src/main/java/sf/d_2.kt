package sf

/** Kotlin `Function2` under its obfuscated name, as the restart lambdas (ralvalix) implement it. */
typealias d_2 = Function2<Any?, Any?, Any?>
