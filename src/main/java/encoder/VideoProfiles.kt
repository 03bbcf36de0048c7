package encoder

import android.util.Size
import androidx.camera.core.DynamicRange

/**
 * The encoder profile of one quality (CameraX's VideoValidatedEncoderProfilesProxy): its video
 * size and the dynamic range it records in.
 */
data class VideoProfiles(
    val quality: Int,
    val resolution: Size,
    val dynamicRange: DynamicRange,
    val bitrate: Int = 0,
    val frameRate: Int = 30,
)
