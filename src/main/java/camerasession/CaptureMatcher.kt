package camerasession

import android.hardware.camera2.TotalCaptureResult

/** Waits for a capture result it is looking for; true once it has found it (and is done). */
fun interface CaptureMatcher {
    fun matches(result: TotalCaptureResult): Boolean
}
