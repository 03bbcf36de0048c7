package quirks

import androidx.camera.core.impl.Quirks

/** The device-wide camera quirks (CameraX's DeviceQuirks): none are known for this app's devices. */
object DeviceQuirkRegistry {
    @JvmField
    val all = Quirks(emptyList())
}
