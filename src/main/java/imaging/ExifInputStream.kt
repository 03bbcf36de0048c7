package imaging

import java.io.FilterInputStream
import java.io.InputStream

/**
 * An image stream for the EXIF reader: it reports a large [available] count until the end is
 * reached, as the reader reads only what available() promises and a network stream promises little.
 */
class ExifInputStream(delegate: InputStream) : FilterInputStream(delegate) {
    private var availableBytes = 1 shl 30

    override fun read(): Int = track(super.read())

    override fun read(b: ByteArray, off: Int, len: Int): Int = track(super.read(b, off, len))

    override fun available(): Int = availableBytes

    private fun track(result: Int): Int {
        if (result == -1) availableBytes = 0
        return result
    }
}
