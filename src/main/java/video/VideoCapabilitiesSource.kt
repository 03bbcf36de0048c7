package video

import android.util.Size
import androidx.camera.core.DynamicRange
import encoder.VideoProfiles

/** The video qualities and profiles a camera offers per dynamic range (CameraX's VideoCapabilities). */
interface VideoCapabilitiesSource {
    fun getSupportedQualities(range: DynamicRange): List<VideoQuality>

    fun getProfiles(quality: VideoQuality, range: DynamicRange): VideoProfiles?

    fun findProfilesForSize(size: Size, range: DynamicRange): VideoProfiles?
}
