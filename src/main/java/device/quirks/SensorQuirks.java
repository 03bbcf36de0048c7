/*
 * Memberless class implementing the CameraX Quirk marker interface.
 */
package device.quirks;

import androidx.camera.core.impl.Quirk;

public class SensorQuirks implements Quirk {
}
