package app.util3

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import kotlinx.serialization.modules.SerializersModule as SerializerModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KType as TypeInfo
import kotlinx.serialization.KSerializer
import app.lambdas.PolymorphicSerializer
import app.lambdas.Serializers
import app.util2.CollectionSerializers

/**
 * The module's serializer for [forTypeInfo], as kotlinx.serialization resolves it (its caches,
 * collection and contextual serializers, a polymorphic fallback, nullable wrapping): with
 * [failOnMissing] a type without one throws SerializationException, otherwise it gives null.
 */
internal fun SerializerModule.resolveSerializer(
    forTypeInfo: TypeInfo,
    failOnMissing: Boolean,
): KSerializer<*>? =
    if (failOnMissing) serializer(forTypeInfo) else serializerOrNull(forTypeInfo)

/** [setLightSystemBars] as the activities call it. */
object SerializerUtils {
    fun setLightSystemBars(window: Window, lightMode: Boolean) = window.setLightSystemBars(lightMode)
}

fun Window.setLightSystemBars(lightMode: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.setDecorFitsSystemWindows(this, lightMode)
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
