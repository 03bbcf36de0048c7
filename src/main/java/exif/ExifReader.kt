package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads the EXIF tags of an image [stream] (AndroidX ExifInterface). */
class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The [tag]'s value as a number, or [defaultValue] when the image has none. */
    fun getIntAttribute(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
