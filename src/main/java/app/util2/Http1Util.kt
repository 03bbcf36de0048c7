/*
 * Parses an HTTP/1.x or ICY status line into OkHttp's StatusLine, and reads or writes 32-bit ints
 * in little-endian byte order.
 */
package app.util2

import okhttp3.internal.http.StatusLine
import okhttp3.Protocol
import java.net.ProtocolException

object Http1Util {
    
    fun readIntLe(offset: Int, bs: ByteArray): Int {
        // Masking each byte with 0xff stops sign extension; bytes 01 00 00 00 read as 1.
        return (bs[offset].toInt() and 0xff)
            .or((bs[offset + 1].toInt() and 0xff) shl 8)
            .or((bs[offset + 2].toInt() and 0xff) shl 16)
            .or((bs[offset + 3].toInt() and 0xff) shl 24)
    }
    
    fun parseStatusLine(statusLine: String): StatusLine {
        // H T T P / 1 . 1 200 M e s s a g e
        var codeStart: Int
        val protocol: Protocol
        
        when {
            statusLine.startsWith("HTTP/1.") -> {
                // Index 8 must be the space after "HTTP/1.x"; the length check keeps that read in
                // bounds.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                val httpMinorVersion: Int = statusLine[7] - '0'
                codeStart = 9
                // Any minor version digit other than 0 or 1 throws.
                protocol = when (httpMinorVersion) {
                    0 -> Protocol.HTTP_1_0
                    1 -> Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
            }
            statusLine.startsWith("ICY ") -> {
                // ICY status lines are treated as HTTP/1.0.
                protocol = Protocol.HTTP_1_0
                // "ICY " is four characters, so the code starts right after it, as in "ICY 200
                // OK".
                codeStart = 4
            }
            else -> {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
        }
        
        if (statusLine.length < codeStart + 3) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        
        val code: Int = try {
            statusLine.substring(codeStart, codeStart + 3).toInt()
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        
        // Parse optional response message.
        val message: String
        if (statusLine.length > codeStart + 3) {
            // A message must follow exactly one space after the three-digit code: "HTTP/1.1 200
            // OK" yields code 200 and message OK, "HTTP/1.1 200" an empty message, and "HTTP/1.1
            // 2000" throws.
            if (statusLine[codeStart + 3] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            message = statusLine.substring(codeStart + 4)
        } else {
            message = ""
        }
        
        return StatusLine(protocol, code, message)
    }
    
    fun writeIntLe(value: Int, bs: ByteArray, offset: Int) {
        // Lowest byte first: 0x12345678 is written as 78 56 34 12, the mirror of readIntLe.
        bs[offset] = value.toByte()
        bs[offset + 1] = (value ushr 8).toByte()
        bs[offset + 2] = (value ushr 16).toByte()
        bs[offset + 3] = (value ushr 24).toByte()
    }

}
