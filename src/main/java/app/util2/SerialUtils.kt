package app.util2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.findPolymorphicSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * Finds the deserializer registered for [typeId], or throws if that subtype is not registered.
 */
@OptIn(InternalSerializationApi::class)
fun <T : Any> AbstractPolymorphicSerializer<T>.decodePolymorphic(
    decoder: CompositeDecoder,
    typeId: String?
): DeserializationStrategy<T> {
    // A null typeId also ends in throwSubtypeNotRegistered, so a missing type discriminator fails
    // the same way as an unknown one.
    return findPolymorphicSerializer(decoder, typeId)
}
/**
 * Finds the serializer registered for the class of [value], or throws if that subtype is not registered.
 */
@OptIn(InternalSerializationApi::class)
fun <T : Any> AbstractPolymorphicSerializer<T>.encodePolymorphic(encoder: Encoder, value: T): SerializationStrategy<T> {
    return findPolymorphicSerializer(encoder, value)
}
/**
 * Calls `getString(resId, *args)` using the current context.
 */
@Composable
fun getStringWithArgs(@StringRes resId: Int, vararg args: Any): String {
    // The spread operator is required. Without it the array would reach the formatter as a single
    // argument.
    return LocalContext.current.getString(resId, *args)
}
/**
 * Retrieves a string from resources using the current context.
 */
@Composable
fun getString(@StringRes resId: Int): String {
    return LocalContext.current.getString(resId)
}
