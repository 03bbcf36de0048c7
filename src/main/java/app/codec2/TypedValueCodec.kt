package app.codec2

import codec2.Descriptor
import codec2.Resolver
import app.util.CommonFunctions

/**
 * Codec for a single boolean, number, string or list value.
 */
class TypedValueCodec(
    val kind: Int
) : Descriptor, Resolver {

    override fun getVersion(): Int {
        return 0
    }

    /**
     * Numbers are stored as text in the type the kind names, so INT truncates. For example, 3.7 is
     * stored as "3". A value of the wrong type throws ClassCastException.
     */
    override fun toMap(value: Any?): Map<String, Any?> {
        return when (kind) {
            0 -> mapOf("value" to (value as Boolean).toString())
            1 -> mapOf("value" to (value as Number).toDouble().toString())
            2 -> mapOf("value" to (value as Number).toFloat().toString())
            3 -> mapOf("value" to (value as Number).toInt().toString())
            4 -> mapOf("list" to (value as List<*>))
            else -> mapOf("value" to (value as String))
        }
    }

    override fun resolve(input: Map<*, *>, version: Int): Any? {
        return when (kind) {
            // Only "true", in any case, reads as true; other text is false. A missing key gives
            // null.
            0 -> input["value"]?.toString()?.toBoolean()
            // Unparsable text yields null rather than throwing.
            1 -> input["value"]?.toString()?.toDoubleOrNull()
            2 -> input["value"]?.toString()?.toFloatOrNull()
            3 -> input["value"]?.toString()?.toIntOrNull()
            // Lists are read back only for version 0, the version getVersion reports.
            4 -> if (version == 0) {
                input["list"] as? List<*>
            } else {
                null
            }
            else -> input["value"]?.toString()
        }
    }

    companion object {
        val STRING = TypedValueCodec(5)
        val INT = TypedValueCodec(3)
        val FLOAT = TypedValueCodec(2)
        val DOUBLE = TypedValueCodec(1)
        val BOOLEAN = TypedValueCodec(0)
        val LIST = TypedValueCodec(4)

        /** The codec the selected product filters ("KEY_SELECTED_FILTERS") are kept with: a list. */
        val SELECTED_FILTERS get() = LIST

        /** The codec a set of strings (the dismissed disruption ids) is kept with: a list. */
        val STRING_SET get() = LIST

        /** The codec a text is kept with. */
        val TEXT get() = STRING
    }
}
