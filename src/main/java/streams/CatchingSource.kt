package streams

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * A source that keeps the first read error in [exception] before passing it on, since
 * BitmapFactory swallows read errors and reports only a failed decode.
 */
class CatchingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
