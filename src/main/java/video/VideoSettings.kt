package video

import android.util.Range
import spec.QualitySelector

/** A video recording's settings: quality, frame-rate and bitrate ranges, and aspect ratio. */
data class VideoSettings(
    val qualitySelector: QualitySelector?,
    val frameRate: Range<Int>?,
    val bitrate: Range<Int>?,
    val aspectRatio: Int?
)
