package app.util3

import android.graphics.Typeface
import java.io.BufferedReader
import java.io.StringWriter
import java.io.Writer

/**
 * Receives the result of a font request.
 */
abstract class FontRequestCallback {
    /**
     * Called when the font was retrieved successfully.
     */
    abstract fun onFontRetrieved(typeface: Typeface, cachedTypeface: Boolean)

    /**
     * Called when the font retrieval failed for the given [failReason].
     */
    abstract fun onFontRetrievalFailed(failReason: Int)

    companion object {
        /**
         * Reads all remaining characters of this reader into a string.
         */
        @JvmStatic
        fun BufferedReader.readAll(): String {
            // Reads in 8K-character chunks until read returns -1. An empty reader gives "", and
            // the reader is not closed here.
            val writer: Writer = StringWriter()

            val buffer = CharArray(8 * 1024)
            var n: Int = read(buffer)
            while (n >= 0) {
                writer.write(buffer, 0, n)
                n = read(buffer)
            }

            return writer.toString()
        }
    }
}
