package cameraimpl

import encoder.VideoProfiles

/** Gives the encoder profiles a camera has for each quality (CameraX's EncoderProfilesProvider). */
interface EncoderProfilesSource {
    fun hasProfile(quality: Int): Boolean = getAll(quality) != null

    fun getAll(quality: Int): VideoProfiles?
}
