package app.geometry

/** A point (x, y), as a barcode band's start and end sections are placed (ZXing's ResultPoint). */
open class Position(val x: Float, val y: Float) {
    override fun equals(other: Any?): Boolean = other is Position && x == other.x && y == other.y
    override fun hashCode(): Int = 31 * x.hashCode() + y.hashCode()
    override fun toString(): String = "($x,$y)"
}
