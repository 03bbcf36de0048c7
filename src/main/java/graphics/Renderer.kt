package graphics

import androidx.compose.ui.graphics.Color

/**
 * A Compose [Color] held by its packed value, with Color's functions on packed values, which
 * compile to mangled names Java can't write (`equals-impl0`, `toString-impl`, `copy-wmQWz5c`),
 * under the names the app's code calls: ripple.RippleView keeps the ripple's last colour
 * as one and recolours through [withAlpha]/[sameValue]; compose.painter.ColorPainter (Java)
 * compares and describes its colour through [areEqual]/[describe].
 */
class Renderer(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is Renderer && sameValue(value, other.value)

    override fun hashCode(): Int = Color(value.toULong()).hashCode()

    override fun toString(): String = describe(value)

    companion object {
        /**
         * The static read R8 left before ColorPainter's hash (it only makes sure the colour class
         * is initialised); the hash does not use it.
         */
        const val HASH_SEED: Int = 0

        /** Whether two packed colours are the same colour. */
        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

        /** The same test, under the name RippleView uses. */
        @JvmStatic
        fun sameValue(first: Long, second: Long): Boolean = areEqual(first, second)

        /** The colour's description, as `Color.toString` gives it. */
        @JvmStatic
        fun describe(color: Long): String = Color(color.toULong()).toString()

        /** The packed colour with its alpha replaced by [alpha] (`Color.copy(alpha = ...)`). */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
