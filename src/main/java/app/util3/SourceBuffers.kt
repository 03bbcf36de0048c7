package app.util3

import okio.BufferedSource
import okio.Source
import okio.buffer

/** Buffers okio sources. */
object SourceBuffers {
    /** [source] read through a buffer. */
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
