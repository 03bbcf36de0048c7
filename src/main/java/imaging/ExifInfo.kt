package imaging

/** The EXIF orientation of an image: mirrored or not, and the clockwise turn that shows it upright. */
data class ExifInfo(val isFlipped: Boolean, val rotationDegrees: Int) {
    companion object {
        /** No flip and no turn (EXIF not read). */
        @JvmField
        val NONE = ExifInfo(false, 0)
    }
}
