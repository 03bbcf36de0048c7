package app.image.settings

/** The compression of an image request: [quality] from 0 to 100. */
data class CompressionSettings(val quality: Int)
