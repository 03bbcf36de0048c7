package video

import android.util.Size
import cameraimpl.EncoderProfilesSource
import encoder.VideoProfiles
import java.util.TreeMap

/**
 * The profiles a source has for each quality (CameraX's CapabilitiesByQuality), and each one's
 * video size ordered by area, to find the quality nearest a size.
 */
class QualityProfiles(source: EncoderProfilesSource) {
    val qualityToProfiles = LinkedHashMap<VideoQuality, VideoProfiles>()
    val sizeToQuality = TreeMap<Size, VideoQuality>(compareBy<Size> { it.width.toLong() * it.height })

    init {
        for (quality in VideoQuality.SORTED) {
            val profiles = source.getAll(quality.profile) ?: continue
            qualityToProfiles[quality] = profiles
            sizeToQuality[profiles.resolution] = quality
        }
    }

    fun profilesFor(quality: VideoQuality): VideoProfiles? = qualityToProfiles[quality]
}
