package app.imaging

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** The headers a GIF file starts with, one per format version. */
object GifHeaders {
    @JvmField
    val GIF87A: ByteString = "GIF87a".encodeUtf8()

    @JvmField
    val GIF89A: ByteString = "GIF89a".encodeUtf8()
}
