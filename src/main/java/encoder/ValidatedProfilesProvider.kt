package encoder

import androidx.camera.core.impl.Quirks
import cameraimpl.EncoderProfilesSource

/**
 * Drops profiles the device reports but cannot record (CameraX's QualityValidatedEncoderProfilesProvider):
 * a profile without a usable video size is left out. [quirks] are the camera's known problems.
 */
class ValidatedProfilesProvider(private val source: EncoderProfilesSource, val quirks: Quirks) : EncoderProfilesSource {
    override fun getAll(quality: Int): VideoProfiles? =
        source.getAll(quality)?.takeIf { it.resolution.width > 0 && it.resolution.height > 0 }
}
