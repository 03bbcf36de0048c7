package cameraimpl

import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.Quirks

/** What the video capabilities read from a camera: its profiles, dynamic ranges and quirks. */
interface CameraInfoHandle {
    fun encoderProfilesSource(): EncoderProfilesSource

    fun supportedDynamicRanges(): Set<DynamicRange>

    fun quirks(): Quirks
}
