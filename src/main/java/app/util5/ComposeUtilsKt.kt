@file:JvmName("ComposeUtilsKt")

package app.util5

import androidx.compose.runtime.d_2
import androidx.compose.runtime.internal.a_2
import app.animation.TimedAnimation
import app.compose.ComposableContentHolder
import app.defaults.CodeEntry
import app.entries.NamedEntry
import app.entries.RangeEntry
import app.graphics.PackedValue
import app.keys.TypeKey
import app.layout.WeightScope
import app.layout.WeightScopeImpl
import app.lazylist.ItemListBuilder
import app.metrics.MetricRecorder
import app.perf.MetricBuilder
import app.relocation.ViewRequester
import app.state.ValueRef
import app.text.TextStyle2
import app.ui.Modifier
import app.util3.clampMax
import app.coroutines.ContextElement
import com.google.firebase.perf.util.Timer
import travel.nornerio.app.R

/**
 * Integer overflow wraps silently. Example: combineStringHash("a", 1, 31) gives (97 + 1) * 31 =
 * 3038.
 */
fun combineFloatHash(f: Float, i: Int, i2: Int): Int {
    return (java.lang.Float.floatToIntBits(f) + i) * i2
}

fun combineStringHash(s: String, i: Int, i2: Int): Int {
    return (s.hashCode() + i) * i2
}

fun appendFormattedValue(l: Long, builder: StringBuilder, str: String) {
    builder.append(PackedValue.format(l))
    builder.append(str)
}

fun appendInt(i: Int, str: String): String {
    return StringBuilder(str).append(i).toString()
}

/**
 * Any WeightScope other than WeightScopeImpl throws ClassCastException. Fill is always true.
 */
fun applyWeight(c: WeightScope, j: Modifier, f: Float): Modifier {
    return (c as WeightScopeImpl).weight(j, f, true)
}

/**
 * put replaces any existing entry stored under str2.
 */
fun putNamedEntry(i: Int, i2: String, map: HashMap<String, NamedEntry>, str2: String) {
    map.put(str2, NamedEntry(i, i2))
}

fun combineObjectHash(i: Int, i2: Int, t: TextStyle2): Int {
    return (t.hashCode() + i) * i2
}

fun mutablePropertyReference(
    c: Class<*>,
    str: String,
    str2: String,
    i: Int,
    j: kotlin.jvm.internal.j_2
): kotlin.jvm.internal.MutablePropertyReference1Impl {
    return kotlin.jvm.internal.MutablePropertyReference1Impl(
        c,
        str,
        str2,
        i
    )
}

fun invokeAndRecompose(
    i: Int,
    lambda2: a_2,
    b0: ComposableContentHolder,
    d: d_2,
    i2: Int
): Unit {
    lambda2.invoke(b0, d, i)
    d.c0(i2)
}

fun appendAll(builder: StringBuilder, str: String, str2: String, str3: String, str4: String) {
    builder.append(str)
    builder.append(str2)
    builder.append(str3)
    builder.append(str4)
}

/**
 * i counts back from the end, so i = 1 returns the last element. i = 0 or i > size throws
 * IndexOutOfBoundsException.
 */
fun getFromEnd(list: ArrayList<Any?>, i: Int): Any? {
    return list[list.size - i]
}

/**
 * Returns normally only for null. Any element throws ClassCastException.
 */
fun requireNullCast(e: ContextElement?) {
    if (e != null) {
        throw ClassCastException()
    }
}

/**
 * HashMap accepts a null key, so a null integer is stored under the single null slot.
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

fun recordTimer(timer: Timer, e: MetricBuilder, e2: MetricBuilder): Unit {
    e.setTime(timer.a())
    MetricRecorder.record(e2)
}

/**
 * The end is inclusive: l equal to the duration counts as reached.
 */
fun hasReachedEnd(b: TimedAnimation<*, *>, l: Long): Boolean {
    val k = b.duration()
    return l >= k
}

fun getCachedValue(d: d_2, i: Int, i2: Int): Any? {
    d.c0(i)
    d.c0(i2)
    return d.R()
}

fun concatStrings(str: String, str2: String, str3: String, str4: String): String {
    return "" + str + str2 + str3 + str4
}

fun concatWithSeparators(i: Int, i2: Int, str: String, str2: String): String {
    return StringBuilder(str).append(i).append(str2).append(i2).toString()
}

/**
 * Mask example: i = 1 drops only the key, i = 2 only the content type, and i = 3 both.
 */
fun addLazyItem(
    lVar: ItemListBuilder,
    obj: String?,
    obj2: String?,
    lambda2: a_2,
    i: Int
) {
    // Bits 1 and 2 of the mask replace the key and the content type with null
    val key = if ((i and 1) != 0) null else obj
    val contentType = if ((i and 2) != 0) null else obj2
    (lVar as androidx.compose.foundation.lazy.c_2).h(key, contentType, lambda2)
}

fun concatFiveStrings(str: String, str2: String, str3: String, str4: String, str5: String): String {
    return StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString()
}

fun saveBooleans(
    d: d_2,
    z: Boolean,
    z2: Boolean,
    z3: Boolean,
    z4: Boolean
): Unit {
    d.v(z)
    d.v(z2)
    d.v(z3)
    d.v(z4)
}

suspend fun bringIntoView(c: ViewRequester): Any {
    return (c as androidx.compose.foundation.relocation.b_2).a(null)
}

/**
 * Returns the builder's whole contents, not just the appended part.
 */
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

fun rememberNewRef(d: d_2): ValueRef<Any?> {
    val l = ValueRef<Any?>()
    d.n0(l)
    return l
}

/**
 * Every key gets CodeEntry(18), replacing any entry already stored for p.
 */
fun putDefaultEntry(map: HashMap<TypeKey, CodeEntry>, p: TypeKey) {
    map.put(p, CodeEntry(18))
}

/**
 * The weight is fixed at 1.0, so the check never throws. clampMax bounds it at Float.MAX_VALUE.
 */
fun fillWeightElement(): Modifier {
    if (!(1.0f > 0.0f)) {
        throw java.lang.IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
    }
    return androidx.compose.foundation.layout.LayoutWeightElement(clampMax(1.0f, java.lang.Float.MAX_VALUE), true)
}
