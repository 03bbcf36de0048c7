package jsonwriters

import com.nimbusds.jose.shaded.json.JSONAware
import com.nimbusds.jose.shaded.json.JSONStreamAware
import com.nimbusds.jose.shaded.json.JSONStyle
import com.nimbusds.jose.shaded.json.JSONValue
import com.nimbusds.jose.shaded.json.reader.JsonWriterI

/**
 * A writer of the holder's writer table ([holder], the table that registers it). Kind 0 writes a
 * value that writes or gives its own JSON (JSONStreamAware, JSONAware); kind 1 writes any other
 * value as a JSON string of its toString().
 */
class WriterAdapter(val holder: Any?, val kind: Int) : JsonWriterI<Any?> {
    override fun <E : Any?> writeJSONString(value: E, out: Appendable, compression: JSONStyle) {
        when {
            kind == 0 && value is JSONStreamAware -> value.writeJSONString(out)
            kind == 0 && value is JSONAware -> out.append(value.toJSONString())
            value == null -> out.append("null")
            else -> {
                out.append('"')
                JSONValue.escape(value.toString(), out, compression)
                out.append('"')
            }
        }
    }
}
