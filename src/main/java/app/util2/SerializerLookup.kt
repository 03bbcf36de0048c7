package app.util2

import kotlin.reflect.KClass
import app.resource.ValueHolder
import kotlinx.serialization.KSerializer

/** The class's own or built-in serializer, or null when it has none. */
fun findSerializer(type: KClass<*>): KSerializer<*>? = CollectionSerializers.findSerializer(type)

/** The holder's state with [value] as its data (ResourceStateUtil.copyWithValue). */
fun ValueHolder<*>.copyWithValue(value: Any?): ValueHolder<Any> = ResourceStateUtil.copy(this, value)
