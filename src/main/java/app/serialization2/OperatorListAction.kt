package app.serialization2

import kotlinx.serialization.KSerializer

/**
 * A contextual serializer provider (kotlinx.serialization keeps its own ContextualProvider
 * internal): given the serializers of a generic type's arguments, it gives the serializer for
 * that type.
 */
abstract class OperatorListAction<T> {
    abstract fun serializerFor(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>
}
