package jsonwriters

import com.nimbusds.jose.shaded.json.JSONStyle
import com.nimbusds.jose.shaded.json.JSONValue
import com.nimbusds.jose.shaded.json.reader.JsonWriterI

/** Writers of single values, as json-smart's JsonWriter registers them. */
object ValueWriters {
    /** A date as a JSON string of its toString(). */
    @JvmField
    val DATE: JsonWriterI<Any?> = object : JsonWriterI<Any?> {
        override fun <E : Any?> writeJSONString(value: E, out: Appendable, compression: JSONStyle) {
            out.append('"')
            JSONValue.escape(value.toString(), out, compression)
            out.append('"')
        }
    }
}
