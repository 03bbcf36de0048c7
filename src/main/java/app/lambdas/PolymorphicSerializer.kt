/*
 * Serializes values of an open base class through the library's abstract polymorphic serializer,
 * adding only the base class, optional class annotations and a descriptor. The descriptor is built
 * once, on first access: an open polymorphic structure whose first element is a string named
 * "type" and whose second, "value", is a contextual descriptor that carries the class annotations.
 * Because building is deferred, annotations set by the secondary constructor still reach the
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
class PolymorphicSerializer public constructor(baseClass: KClass<Any>) : AbstractPolymorphicSerializer<Any>() {
    /**
     * This body runs after the property initializers, so it replaces the empty default list. The
     * lazy descriptor has not been built yet at that point, so it picks up the new value.
     */
    public constructor(baseClass: KClass<Any>, classAnnotations: Array<out Annotation>) : this(baseClass) {
        this.classAnnotations = classAnnotations.asList()
    }

    private val _baseClass: KClass<Any> = baseClass

    override val baseClass: KClass<Any>
        get() = _baseClass

    private var classAnnotations = emptyList<Annotation>()

    // Built once, on first access.
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    private val lazyDescriptor: Lazy<SerialDescriptor> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            // The element order is fixed: "type" comes first at index 0, and "value" second at
            // index 1.
            element("type", String.serializer().descriptor)
            element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<$baseClass>", SerialKind.CONTEXTUAL) {
                    // classAnnotations is read when the descriptor is first built, not when the
                    // serializer is constructed.
                    annotations = classAnnotations
                }
            )
        }
    }

    override val descriptor: SerialDescriptor by lazyDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
