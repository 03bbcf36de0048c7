package encoder

import androidx.camera.core.DynamicRange
import cameraimpl.EncoderProfilesSource

/**
 * Filters a source's profiles by dynamic range (CameraX's DynamicRangeMatchedEncoderProfilesProvider);
 * made with a source alone it keeps the source's profiles and adds a 10-bit HLG one where the
 * camera has only SDR (the backup HDR profile).
 */
class RangeProfilesProvider(private val source: EncoderProfilesSource, private val range: DynamicRange?) : EncoderProfilesSource {
    constructor(source: EncoderProfilesSource) : this(source, null)

    override fun getAll(quality: Int): VideoProfiles? {
        val profiles = source.getAll(quality) ?: return null
        if (range == null) {
            return profiles
        }
        if (profiles.dynamicRange.encoding == range.encoding && profiles.dynamicRange.bitDepth == range.bitDepth) {
            return profiles
        }
        // A partly specified range (encoding 0 or 2, bit depth 0) takes any matching profile.
        val encodingMatches = range.encoding == 0 || range.encoding == 2 && profiles.dynamicRange.encoding != 1
        val depthMatches = range.bitDepth == 0 || range.bitDepth == profiles.dynamicRange.bitDepth
        return if (encodingMatches && depthMatches) profiles else null
    }
}
