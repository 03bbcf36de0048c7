package app.lambdas

import app.serialization.AbstractSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import reflect.PaymentToken

class PolymorphicSerializer public constructor(baseClass: PaymentToken) : AbstractSerializer() {
    public constructor(baseClass: kotlin.jvm.internal.b_2, classAnnotations: Array<out Annotation>) : this(baseClass) {
        // This runs after the primary constructor has set the list to empty. The descriptor reads
        // the list lazily, so these annotations still reach it.
        this.classAnnotations = classAnnotations.asList()
    }

    private val _baseClass: PaymentToken = baseClass

    override val baseClass: PaymentToken
        get() = _baseClass

    private var classAnnotations = emptyList<Annotation>()

    // Built once, on first access.
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    private val lazyDescriptor: Lazy<SerialDescriptor> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            // The descriptor has two elements: the type name as a string, then the value.
            element("type", String.serializer().descriptor)
            element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<$baseClass>", SerialKind.ENUM) {
                    annotations = classAnnotations
                }
            )
        }
    }

    override val descriptor: SerialDescriptor by lazyDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
