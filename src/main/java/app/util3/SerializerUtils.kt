package app.util3

import android.os.Build
import android.view.View
import android.view.Window
import androidx.lifecycle.C_2
import app.lambdas.PolymorphicSerializer
import app.lambdas.Serializers
import app.module.SerializerModule
import app.reflect.TypeInfo
import app.serialization.isPolymorphic
import app.serialization.toPaymentToken
import app.util2.CollectionSerializers
import app.view.WindowInsetsControllerCompat
import kotlinx.serialization.KSerializer

internal fun SerializerModule.resolveSerializer(
    forTypeInfo: TypeInfo,
    failOnMissing: Boolean,
): KSerializer<*>? {
    val type = forTypeInfo.toPaymentToken()
    val typeIsNullable = forTypeInfo.isNullable
    // Any type argument ends the lookup with a NullPointerException
    val arguments: List<TypeInfo> =
        forTypeInfo.typeArguments.map {
            C_2.H(it)
            throw NullPointerException()
        }

    // Look in the caches first
    val cachedSerializer: KSerializer<*>? =
        if (arguments.isEmpty()) {
            // A polymorphic type with a contextual serializer in this module skips the cache, so
            // the lookup below decides.
            if (!type.isPolymorphic || contextual(type, emptyList()) == null) {
                // Nullable and non-null types use separate caches, because a freshly built
                // serializer for a nullable type is wrapped as nullable before it is returned.
                if (typeIsNullable) {
                    Serializers.nullableCache.get(type)
                } else {
                    Serializers.cache.get(type)
                }
            } else {
                null
            }
        } else if (!hasPolymorphicContextual) {
            val result =
                if (!typeIsNullable) {
                    Serializers.parametrizedCache.get(type, arguments)
                } else {
                    Serializers.nullableParametrizedCache.get(type, arguments)
                }
            // A failed cache lookup counts as a miss, not an error.
            result.getOrNull()
        } else {
            null
        }
    // A cache hit is returned as it is, with no further nullable wrapping.
    if (cachedSerializer != null) return cachedSerializer

    val serializer: KSerializer<*>? =
        if (arguments.isEmpty()) {
            // Lookup order is collection serializers, then this module's contextual serializer,
            // then a polymorphic fallback. The result is null when none matches.
            CollectionSerializers.findSerializer(type)
                ?: contextual(type, emptyList())
                ?: if (type.isPolymorphic) PolymorphicSerializer(type) else null
        } else {
            val argumentSerializers =
                CollectionSerializers.serializersForTypes(this, arguments, failOnMissing)
                    ?: return null
            CollectionSerializers.parametrizedSerializer(type, argumentSerializers) { arguments[0].toPaymentToken() }
                ?: contextual(type, argumentSerializers)
                ?: if (type.isPolymorphic) PolymorphicSerializer(type) else null
        }
    // Only serializers built here get the nullable wrapper.
    return serializer?.let { if (typeIsNullable) SerializerWrappers.nullable(it) else it }
}

fun Window.setLightSystemBars(lightMode: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowInsetsControllerCompat.setLightBars(this, lightMode)
    } else {
        // Clear or set the stable, hide-navigation and fullscreen layout flags
        val decorView = decorView
        var flags = decorView.systemUiVisibility
        val layoutFlags =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility =
            if (lightMode) {
                // Light mode clears the three layout flags and dark mode sets them. All other bits
                // already in flags are kept.
                flags and layoutFlags.inv()
            } else {
                flags or layoutFlags
            }
    }
}
