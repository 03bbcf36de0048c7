/*
 * Standalone top-level helpers that share no state and need no call order: one-entry map builders,
 * StringBuilder concatenation, integer arithmetic, reads of CameraX config options, Compose
 * modifier and focus helpers, and a protobuf size sum.
 */
package app.util

import app.icon.StreamConfig
import androidx.camera.core.internal.TargetConfig
import androidx.camera.core.internal.ThreadConfig

import app.util2.Renderer

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.counter.CounterHolder
import concurrent.MainThreadExecutor
import androidx.compose.ui.focus.FocusManager as FocusNode
import androidx.compose.ui.Modifier.Element
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import app.provider.ProviderFactory

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import java.util.Collections
import java.util.concurrent.Executor

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * Returns a mutable HashMap holding one entry, so callers can still add entries later.
 */
fun singletonClassMap(key: Class<*>, value: Renderer): HashMap<Class<*>, Renderer> =
    HashMap<Class<*>, Renderer>().also { it[key] = value }

fun singletonClassMapFor(key: Class<*>, value: CounterHolder): HashMap<Class<*>, CounterHolder> =
    HashMap<Class<*>, CounterHolder>().also { it[key] = value }

/**
 * Builds a Kotlin property reference for the given owner class, property name, JVM signature and
 * flags.
 */
fun createPropertyReference(owner: Class<*>, name: String, signature: String, flags: Int): PropertyReference1Impl {
    val reference = PropertyReference1Impl(owner, name, signature, flags)
    Reflection.property1(reference)
    return reference
}

/**
 * If k1 equals k2, the second value overwrites the first.
 */
fun putTwoEntries(v1: Int, map: HashMap<String, Int>, k1: String, v2: Int, k2: String) {
    map[k1] = v1
    map[k2] = v2
}

fun unmodifiableCopy(map: HashMap<out Any?, out Any?>) {
    Collections.unmodifiableMap(HashMap(map))
}

fun installSecurityProvider(account: ClassSerialDescriptorBuilder) {
    account.element("JsonPrimitive", json.DeferredDescriptor(ProviderFactory(10)))
}

/**
 * Multiplies before dividing, so 7 * 3 / 2 + 1 gives 11 with integer truncation; a zero
 * denominator throws ArithmeticException, and a large product can overflow Int first.
 */
fun scaleAndOffset(value: Int, numerator: Int, denominator: Int, offset: Int): Int {
    return value * numerator / denominator + offset
}

fun invokeBooleanPredicate(input: Element, predicate: (Element) -> Boolean): Boolean =
    predicate(input)

/**
 * Reads the background executor option, falling back to the given key when it is unset.
 */
fun getExecutor(loc: ThreadConfig, key: MainThreadExecutor): Executor =
    loc.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, key) as Executor

fun readDefaultName(config: StreamConfig): String =
    config.retrieveOption(TargetConfig.OPTION_TARGET_NAME) as String

/**
 * Returns the configured target name, or the default when no name is set.
 */
fun readNameOrDefault(binding: TargetConfig<*>, default: String): String =
    binding.retrieveOption(TargetConfig.OPTION_TARGET_NAME, default) as String

fun ensureOwnerOnCreate(owner: LifecycleOwner) {}

fun ensureOwnerOnStart(owner: LifecycleOwner) {}

fun ensureOwnerOnResume(owner: LifecycleOwner) {}

fun ensureOwnerOnPause(owner: LifecycleOwner) {}

fun ensureOwnerOnStop(owner: LifecycleOwner) {}

/**
 * Combining with the empty Modifier companion returns the first modifier itself, which avoids
 * wrapping it in a CombinedModifier.
 */
fun combineModifiers(modifier: Modifier, other: Modifier): Modifier =
    if (other === ModifierCompanion) modifier else androidx.compose.ui.CombinedModifier(modifier, other)

fun clearFocus(focusNode: FocusNode) {
    // Passing false clears focus without forcing it.
    focusNode.clearFocus(false)
}

/**
 * Adds the encoded size of the field tag to the three given byte counts.
 */
fun computeFieldSize(tag: Int, valueSize: Int, keySize: Int, valueSize2: Int): Int =
    androidx.datastore.preferences.protobuf.CodedOutputStream.computeTagSize(tag) + valueSize + keySize + valueSize2

/**
 * An empty list hashes to 1, so base 1 and multiplier 31 give (1 + 1) * 31 = 62.
 */
fun hashListScaled(items: List<*>, base: Int, multiplier: Int): Int =
    (base + items.hashCode()) * multiplier

fun createKeyedInstance(map: HashMap<out Any?, out Any?>, key: Int): Renderer {
    Collections.unmodifiableMap(HashMap(map))
    return Renderer(key)
}

fun createSpecInstance(map: HashMap<out Any?, out Any?>, key: Int): CounterHolder {
    Collections.unmodifiableMap(HashMap(map))
    return CounterHolder(key)
}

/**
 * The fragment goes in through its toString, between name and middle.
 */
fun fragmentLabel(frag: Fragment, name: String, middle: String): String =
    StringBuilder(name).append(frag).append(middle).toString()

fun concatFloat(start: String, value: Float, end: String): String =
    StringBuilder(start).append(value).append(end).toString()

fun concatThree(a: String, b: String, c: String): String =
    StringBuilder(a).append(b).append(c).toString()

fun appendThrowableAndBuild(sb: StringBuilder, t: Throwable, extra: String): String =
    sb.append(t).append(extra).toString()

fun newBuilderWithInt(num: Int, prefix: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(num).append(suffix)

fun newBuilderFrom(text: String, suffix: String): StringBuilder =
    StringBuilder().append(text).append(suffix)
