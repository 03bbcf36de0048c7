/*
 * Provides stateless helpers: hash combiners of the form (hash + i) * i2, string concatenation and
 * StringBuilder shortcuts, HashMap inserters, and thin wrappers over Compose Composer,
 * LazyListScope and RowScope calls. None keeps state between calls; each works only on its
 * arguments. Several Composer wrappers open or close groups or write remembered slots, so their
 * callers must keep group starts and ends balanced in the order Compose requires.
 */
@file:JvmName("ComposeUtilsKt")

package app.util5

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import app.defaults.CodeEntry
import app.entries.NamedEntry
import app.entries.RangeEntry
import app.keys.TypeKey
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil
import com.google.firebase.perf.util.Timer
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import app.compose.ComposableContentHolder
import app.graphics.PackedValue

/**
 * Example: f = 0f gives bits 0, so i = 1 and i2 = 31 return 31; the multiplication wraps on Int
 * overflow.
 */
fun combineFloatHash(f: Float, i: Int, i2: Int): Int {
    return (java.lang.Float.floatToIntBits(f) + i) * i2
}

fun combineStringHash(s: String, i: Int, i2: Int): Int {
    return (s.hashCode() + i) * i2
}

fun appendFormattedValue(l: Duration, builder: StringBuilder, str: String) {
    builder.append(l.toString())
    builder.append(str)
}

fun appendInt(i: Int, str: String): String {
    return StringBuilder(str).append(i).toString()
}

/**
 * Fill is always true.
 */
fun applyWeight(c: RowScope, j: Modifier, f: Float): Modifier {
    return with(c) { j.weight(f, true) }
}

/**
 * HashMap.put replaces any entry already stored under str2.
 */
fun putNamedEntry(i: Int, i2: String, map: HashMap<String, NamedEntry>, str2: String) {
    map.put(str2, NamedEntry(i, i2))
}

fun combineObjectHash(i: Int, i2: Int, t: Any): Int {
    return (t.hashCode() + i) * i2
}

fun mutablePropertyReference(
    c: Class<*>,
    str: String,
    str2: String,
    i: Int,
    j: Any?
): kotlin.jvm.internal.MutablePropertyReference1Impl {
    return kotlin.jvm.internal.MutablePropertyReference1Impl(
        c,
        str,
        str2,
        i
    )
}

/**
 * Invokes the lambda with i as its changed flags, then opens group i2, which the caller must end.
 */
fun invokeAndRecompose(
    i: Int,
    lambda2: ComposableLambda,
    b0: Any?,
    d: Composer,
    i2: Int
): Unit {
    lambda2.invoke(b0, d, i)
    d.startReplaceableGroup(i2)
}

fun appendAll(builder: StringBuilder, str: String, str2: String, str3: String, str4: String) {
    builder.append(str)
    builder.append(str2)
    builder.append(str3)
    builder.append(str4)
}

/**
 * i counts from the end: i = 1 returns the last element and i = size returns the first. An i of 0
 * or above size throws IndexOutOfBoundsException.
 */
fun getFromEnd(list: ArrayList<Any?>, i: Int): Any? {
    return list[list.size - i]
}

/**
 * A null element passes; any non-null element throws ClassCastException.
 */
fun requireNullCast(e: CoroutineContext.Element?) {
    if (e != null) {
        throw ClassCastException()
    }
}

/**
 * HashMap accepts a null integer as a key, and a repeated key replaces the earlier RangeEntry.
 */
fun putKeyedEntry(
    i: Int,
    i2: Int,
    p: TypeKey,
    map: HashMap<Int?, RangeEntry>,
    integer: Int?
) {
    map.put(integer, RangeEntry(i, i2, p))
}

/**
 * The completion time goes to e, while the error log is written for e2, which may be a different
 * builder.
 */
fun recordTimer(timer: Timer, e: NetworkRequestMetricBuilder, e2: NetworkRequestMetricBuilder): Unit {
    e.setTimeToResponseCompletedMicros(timer.getDurationMicros())
    NetworkRequestMetricBuilderUtil.logError(e2)
}

/**
 * l is compared with the duration in nanoseconds, and l equal to durationNanos counts as reached.
 */
fun hasReachedEnd(b: Animation<*, *>, l: Long): Boolean {
    val k = b.durationNanos
    return l >= k
}

/**
 * Opens two nested replaceable groups before reading, so the caller must end both. With nothing
 * stored, rememberedValue returns Composer.Empty.
 */
fun getCachedValue(d: Composer, i: Int, i2: Int): Any? {
    d.startReplaceableGroup(i)
    d.startReplaceableGroup(i2)
    return d.rememberedValue()
}

fun concatStrings(str: String, str2: String, str3: String, str4: String): String {
    return "" + str + str2 + str3 + str4
}

/**
 * Example: i = 3, i2 = 4, str = "a", str2 = "-" give "a3-4".
 */
fun concatWithSeparators(i: Int, i2: Int, str: String, str2: String): String {
    return StringBuilder(str).append(i).append(str2).append(i2).toString()
}

fun addLazyItem(
    lVar: LazyListScope,
    obj: String?,
    obj2: String?,
    lambda2: ComposableLambda,
    i: Int
) {
    // Bits 1 and 2 of the mask replace the key and the content type with null
    val key = if ((i and 1) != 0) null else obj
    val contentType = if ((i and 2) != 0) null else obj2
    // The content lambda receives the item scope and the current composer, with a changed mask of
    // 0.
    lVar.item(key, contentType) { lambda2.invoke(this, currentComposer, 0) }
}

fun concatFiveStrings(str: String, str2: String, str3: String, str4: String, str5: String): String {
    return StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString()
}

fun saveBooleans(
    d: Composer,
    z: Boolean,
    z2: Boolean,
    z3: Boolean,
    z4: Boolean
): Unit {
    // Each flag closes one group: a node group when true, a replaceable group otherwise.
    for (isNode in booleanArrayOf(z, z2, z3, z4)) {
        // Groups close in argument order, z first, so z must describe the innermost open group.
        if (isNode) d.endNode() else d.endReplaceableGroup()
    }
}

@OptIn(ExperimentalFoundationApi::class)
suspend fun bringIntoView(c: BringIntoViewRequester): Any {
    c.bringIntoView(null)
    return Unit
}

fun appendIntAndString(builder: StringBuilder, i: Int, str: String): String {
    builder.append(i)
    builder.append(str)
    return builder.toString()
}

fun newBuilder(str: String): StringBuilder {
    return StringBuilder().append(str)
}

fun startBuilder(str: String, str2: String, str3: String, str4: String, str5: String): StringBuilder {
    return StringBuilder(str).append(str2).append(str3).append(str4).append(str5)
}

fun mapEntry(str: String, str2: String): Map<String, String> {
    return mapOf(
        Pair(
            str,
            str2
        )
    )
}

/**
 * Writes a new instance into the current remembered slot on every call rather than reading an
 * existing one.
 */
fun rememberInteractionSource(d: Composer): MutableInteractionSource {
    val source = MutableInteractionSource()
    d.updateRememberedValue(source)
    return source
}

fun rememberNewRef(d: Composer): Ref<Any?> {
    val l = Ref<Any?>()
    d.updateRememberedValue(l)
    return l
}

/**
 * Every key gets a CodeEntry built from the same constant, which replaces any earlier entry.
 */
fun putDefaultEntry(map: HashMap<TypeKey, CodeEntry>, p: TypeKey) {
    map.put(p, CodeEntry(18))
}

/**
 * The weight is fixed at 1.0, so the check never throws. coerceAtMost bounds it at Float.MAX_VALUE.
 */
fun RowScope.fillWeightElement(): Modifier {
    if (!(1.0f > 0.0f)) {
        throw java.lang.IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
    }
    return Modifier.weight(1.0f.coerceAtMost(java.lang.Float.MAX_VALUE), true)
}
