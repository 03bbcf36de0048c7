/*
 * Empty CameraX Quirk implementation with no members of its own.
 */
package device.quirks;

import androidx.camera.core.impl.Quirk;

public class DisplayQuirks implements Quirk {
}
