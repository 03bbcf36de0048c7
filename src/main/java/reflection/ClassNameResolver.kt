package reflection

import kotlin.reflect.KClass

/** A class's Java name, as Koin keys a definition's type. */
object ClassNameResolver {
    fun resolve(type: KClass<*>): String = type.java.name
}
