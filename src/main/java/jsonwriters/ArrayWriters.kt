/*
 * Writes any Java array as a JSON array by reflection, so one private writer serves every
 * primitive and boxed type; each field is its own instance for a per-class writer table, and only
 * the char ones send elements through the style's string writer.
 */
package jsonwriters

import com.nimbusds.jose.shaded.json.JSONStyle
import com.nimbusds.jose.shaded.json.reader.JsonWriterI

/**
 * Writers of primitive and boxed arrays as JSON arrays, as json-smart's JsonWriter registers them:
 * numbers and booleans as they print, chars as strings, null elements as null.
 */
object ArrayWriters {
    private class Elements(private val quoted: Boolean) : JsonWriterI<Any?> {
        override fun <E : Any?> writeJSONString(value: E, out: Appendable, compression: JSONStyle) {
            var needSep = false
            compression.arrayStart(out)
            // A null value throws here, and a non-array makes getLength throw
            // IllegalArgumentException; a zero length writes only the start and stop marks.
            val size = java.lang.reflect.Array.getLength(value!!)
            for (i in 0 until size) {
                // The separator goes before every element but the first: for {1, 2} it writes
                // start, 1, separator, 2, stop.
                if (needSep) compression.objectNext(out) else needSep = true
                val element = java.lang.reflect.Array.get(value, i)
                when {
                    // Only boxed arrays can hold null elements; primitive arrays never reach this
                    // branch.
                    element == null -> out.append("null")
                    quoted -> compression.writeString(out, element.toString())
                    else -> out.append(element.toString())
                }
            }
            compression.arrayStop(out)
        }
    }

    @JvmField val INT_LIKE: JsonWriterI<Any?> = Elements(false)
    @JvmField val BOXED_INT_LIKE: JsonWriterI<Any?> = Elements(false)
    @JvmField val LONGS: JsonWriterI<Any?> = Elements(false)
    @JvmField val BOXED_LONGS: JsonWriterI<Any?> = Elements(false)
    @JvmField val BYTES: JsonWriterI<Any?> = Elements(false)
    @JvmField val BOXED_BYTES: JsonWriterI<Any?> = Elements(false)
    @JvmField val CHARS: JsonWriterI<Any?> = Elements(true)
    @JvmField val BOXED_CHARS: JsonWriterI<Any?> = Elements(true)
    @JvmField val FLOATS: JsonWriterI<Any?> = Elements(false)
    @JvmField val BOXED_FLOATS: JsonWriterI<Any?> = Elements(false)
    @JvmField val DOUBLES: JsonWriterI<Any?> = Elements(false)
    @JvmField val BOXED_DOUBLES: JsonWriterI<Any?> = Elements(false)
    @JvmField val BOOLEANS: JsonWriterI<Any?> = Elements(false)
    @JvmField val BOXED_BOOLEANS: JsonWriterI<Any?> = Elements(false)
}
