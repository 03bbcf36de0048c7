/*
 * Stores a cached response's metadata as lines of text and rebuilds it. The ResponseSnapshot
 * constructor copies the times, TLS state and headers. writeTo writes the sent time, received
 * time, TLS flag, header count and then one "name: value" line per header. The LineSource
 * constructor reads them back in that same order, so any change to one side must be made to the
 * other.
 */
package app.cache2

import http.HeaderList
import http.ResponseSnapshot
import app.buffer.LineSource
import okio.BufferedSink
import app.icon.HeadersBuilder
import kotlin.LazyThreadSafetyMode

class CacheEntry {
    /**
     * Looked up in the headers on first access; NONE mode puts no locking around that first
     * lookup.
     */
    val cacheControl by lazy(LazyThreadSafetyMode.NONE) { responseHeaders["Cache-Control"] }
    val contentType by lazy(LazyThreadSafetyMode.NONE) { responseHeaders["Content-Type"] }
    val sentAtMillis: Long
    val receivedAtMillis: Long
    val isTls: Boolean
    val responseHeaders: HeaderList

    constructor(source: LineSource) {
        // Each count or time line goes through toLong or toInt, so a non-numeric line throws
        // NumberFormatException.
        sentAtMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        receivedAtMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        // writeTo stores 1 or 0, and any positive value reads back as true.
        isTls = source.readUtf8LineStrict(Long.MAX_VALUE).toInt() > 0
        val responseHeadersLineCount = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val builder = HeadersBuilder(3)
        for (i in 0 until responseHeadersLineCount) {
            // Each header is stored as "name: value" on its own line.
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            // Splits at the first colon only, so colons inside a value survive. The name is
            // trimmed but the value keeps the space after the colon, so "Content-Type: text/html"
            // gives " text/html".
            val index = line.indexOf(':')
            require(index != -1) { "Unexpected header: $line" }
            builder.add(line.substring(0, index).trim(), line.substring(index + 1))
        }
        responseHeaders = builder.build()
    }

    constructor(response: ResponseSnapshot) {
        sentAtMillis = response.sentRequestAtMillis
        receivedAtMillis = response.receivedResponseAtMillis
        // Only whether a handshake exists is recorded.
        isTls = response.handshake != null
        responseHeaders = response.headers
    }

    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentAtMillis)
        sink.writeByte('\n'.code)
        sink.writeDecimalLong(receivedAtMillis)
        sink.writeByte('\n'.code)
        sink.writeDecimalLong(if (isTls) 1L else 0L)
        sink.writeByte('\n'.code)
        val responseHeaders = responseHeaders
        sink.writeDecimalLong(responseHeaders.size.toLong())
        sink.writeByte('\n'.code)
        for (i in 0 until responseHeaders.size) {
            sink.writeUtf8(responseHeaders.name(i))
            sink.writeUtf8(": ")
            sink.writeUtf8(responseHeaders.value(i))
            sink.writeByte('\n'.code)
        }
    }
}
