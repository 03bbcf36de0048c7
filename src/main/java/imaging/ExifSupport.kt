package imaging

/** The image types whose EXIF orientation is read when the policy reads it only where supported. */
object ExifSupport {
    val mimeTypes: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
