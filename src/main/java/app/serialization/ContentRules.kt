package app.serialization

import kotlin.reflect.KClass

/** Which classes get a serializer when none is found for them (kotlinx.serialization's rule). */
object ContentRules {

    /** An interface is serialized polymorphically, by the runtime class of each value. */
    fun isPolymorphic(type: KClass<*>): Boolean = type.java.isInterface
}
