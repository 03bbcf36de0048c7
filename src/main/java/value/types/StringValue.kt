/*
 * Koin qualifier wrapping a plain string; two instances are equal exactly when their strings are,
 * and toString returns the bare string.
 */
package value.types

import org.koin.core.qualifier.Qualifier

class StringValue(override val value: String): Qualifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
