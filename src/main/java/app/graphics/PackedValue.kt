package app.graphics

/** A colour packed into a Long (as Compose's Color value class). */
object PackedValue {
    /** The packed value of the unspecified colour (no colour space, all components 0), as Color.Unspecified. */
    val flags: Long = 0x10L

    /** Whether two packed colours are the same colour. */
    fun areEqual(a: Long, b: Long): Boolean = a == b
}
