package serializers

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** The serializers module the serializer caches look type arguments up in: the empty one (built-ins and generated serializers only). */
object SerializersModuleHolder {
    val empty: SerializersModule = EmptySerializersModule()
}
