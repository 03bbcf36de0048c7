/*
 * Koin qualifier keyed by a class's full name, computed once at construction; equality, hash and
 * toString all use that string alone.
 */
package value.types

import org.koin.ext.getFullName
import kotlin.reflect.KClass
import app.util6.ClassNameCache
import org.koin.core.qualifier.Qualifier

class ClassValue (clazz: KClass<*>) : Qualifier {
    override val value: String = clazz.getFullName()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class; a null other has a null javaClass and returns false.
        if (other?.javaClass != ClassValue::class.java) return false

        other as ClassValue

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
