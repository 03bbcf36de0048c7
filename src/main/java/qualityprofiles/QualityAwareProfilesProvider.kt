package qualityprofiles

import androidx.camera.core.impl.Quirks
import cameraimpl.CameraInfoHandle
import cameraimpl.EncoderProfilesSource
import encoder.VideoProfiles

/**
 * Profiles of the qualities a camera can record (CameraX's QualityExploredEncoderProfilesProvider):
 * the source's own, looked up once per quality and kept.
 */
class QualityAwareProfilesProvider(
    private val source: EncoderProfilesSource,
    val cameraInfo: CameraInfoHandle,
    val deviceQuirks: Quirks,
) : EncoderProfilesSource {
    private val cache = HashMap<Int, VideoProfiles?>()

    override fun getAll(quality: Int): VideoProfiles? = synchronized(cache) {
        cache.getOrPut(quality) { source.getAll(quality) }
    }
}
