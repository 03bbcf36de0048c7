package app.util2

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

/**
 * The serializer lookups that the serializer caches and the type-based lookup build on (the ones
 * kotlinx.serialization keeps to itself), done through its public API: a class's own or built-in
 * serializer, the serializers of type arguments, and the serializer of a generic class for given
 * argument serializers (the built-in collections, pairs and arrays, or the class's generated one).
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CollectionSerializers {

    fun findSerializer(type: KClass<*>): KSerializer<*>? = type.serializerOrNull()

    /** Null when one is missing and [failOnMissing] is off; with it on, a missing one throws. */
    fun serializersForTypes(
        module: SerializersModule,
        types: List<KType>,
        failOnMissing: Boolean,
    ): List<KSerializer<Any?>>? = types.map {
        if (failOnMissing) module.serializer(it) else module.serializerOrNull(it) ?: return null
    }

    /** Null when [type] has no serializer for these arguments. */
    fun parametrizedSerializer(
        type: KClass<Any>,
        serializers: List<KSerializer<Any?>>,
        elementClassifier: () -> KClassifier?,
    ): KSerializer<out Any>? {
        if (type.java.isArray) {
            return ArraySerializer(elementClassifier() as KClass<Any>, serializers[0]) as KSerializer<out Any>
        }
        return try {
            EmptySerializersModule().serializer(type, serializers, false) as KSerializer<out Any>
        } catch (e: SerializationException) {
            null
        }
    }
}
