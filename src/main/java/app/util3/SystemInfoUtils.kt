/*
 * Reads device and app facts: whether an accessibility tool is enabled, the app's version text and
 * the screen's density bucket name. It also gives Java classes for Kotlin classes, boxing
 * primitive ones when asked. Each call reads the given Context or class and keeps nothing.
 */
package app.util3

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import app.shortcut.VersionCodeHelper
import app.util2.PackageUtil
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import java.lang.Integer as BoxedInteger
import java.lang.Float as BoxedFloat
import java.lang.Long as BoxedLong
import java.lang.Double as BoxedDouble
import java.lang.Character as BoxedCharacter
import java.lang.Short as BoxedShort
import java.lang.Byte as BoxedByte
import java.lang.Boolean as BoxedBoolean
import java.lang.Void as BoxedVoid

object SystemInfoUtils {
    fun isAccessibilityToolEnabled(context: Context): Boolean {
        // Before API 31 this is always false. From then on it is true when any enabled
        // accessibility service reports itself as an accessibility tool, and false when the
        // manager or the list is unavailable.
        return if (Build.VERSION.SDK_INT >= 31) {
            ContextCompat.getSystemService(context, AccessibilityManager::class.java)?.let { accessibilityManager ->
                accessibilityManager.getEnabledAccessibilityServiceList(-1)?.any { it.isAccessibilityTool } ?: false
            } ?: false
        } else {
            false
        }
    }

    fun getAppVersionString(context: Context): String {
        val packageInfo = PackageUtil.getPackageInfo2(0x80, context)
        val versionName = packageInfo.versionName
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            VersionCodeHelper.longVersionCode(packageInfo)
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }
        // Only the last two digits of the version code are shown, without a leading zero. Code
        // 12345607 gives "7", and code 100 gives an empty string, which is shown as "0".
        val versionCodeStripped = versionCode.toString(10)
            .takeLast(2)
            .trimStart('0')
            .let { it.takeIf { s -> s.isNotEmpty() } }
        return String.format("%s (%s)", versionName, versionCodeStripped ?: "0")
    }

    /**
     * Return the Java class for a given Kotlin class.
     */
    @Suppress("UNCHECKED_CAST")
    val <T : Any> KClass<T>.java: Class<T>
        get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

    /**
     * Return the Java class like [java], and in case of primitive types return the boxed javaObjectType.
     */
    @Suppress("UNCHECKED_CAST")
    val <T : Any> KClass<T>.javaObjectType: Class<T>
        get() {
            val thisJClass = (this as ClassBasedDeclarationContainer).jClass
            if (!thisJClass.isPrimitive) {
                return thisJClass as Class<T>
            }
            // A primitive class is swapped for its boxed class by its name, so Int::class, whose
            // Java class is the primitive int, yields Integer.
            return when (thisJClass.name) {
                "int" -> BoxedInteger::class.java
                "float" -> BoxedFloat::class.java
                "long" -> BoxedLong::class.java
                "double" -> BoxedDouble::class.java
                "char" -> BoxedCharacter::class.java
                "short" -> BoxedShort::class.java
                "byte" -> BoxedByte::class.java
                "boolean" -> BoxedBoolean::class.java
                "void" -> BoxedVoid::class.java
                else -> thisJClass
            } as Class<T>
        }

    /**
     * Gets the name of the density bucket based on the current screen density.
     */
    fun getDensityBucketName(context: Context): String {
        // The ranges share their ends and the first match wins. A density of exactly 4.0 takes the
        // first string, 3.0 the second, 2.0 the third, and anything under 2.0 the last.
        return when (context.resources.displayMetrics.density.toDouble()) {
            in 4.0..Double.POSITIVE_INFINITY -> context.getString(2132018568)
            in 3.0..4.0 -> context.getString(2132018567)
            in 2.0..3.0 -> context.getString(2132018566)
            else -> context.getString(2132018565)
        }
    }

    /** The Java class of [kClass] (as [java]). */
    fun getJavaClass(kClass: KClass<*>): Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
}
