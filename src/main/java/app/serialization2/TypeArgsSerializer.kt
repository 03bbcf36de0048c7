/*
 * Builds the serializer for a generic type by handing the type arguments' serializers to the
 * factory given at construction.
 */
package app.serialization2

import kotlinx.serialization.KSerializer

class TypeArgsSerializer(
    val serializerFactory: (List<KSerializer<*>>) -> KSerializer<Any?>
) : OperatorListAction<Any?>() {

    override fun serializerFor(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<Any?> {
        return serializerFactory@ serializerFactory(typeArgumentsSerializers)
    }
}
