package app.graphics

/** A blend mode kept as its Int value (as Compose's BlendMode). */
object ColorToken {
    /** Whether two blend mode values are the same mode. */
    fun areEqual(a: Int, b: Int): Boolean = a == b
}
