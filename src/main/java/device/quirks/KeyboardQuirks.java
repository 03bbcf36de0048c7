/*
 * Abstract CameraX Quirk implementation declaring no fields or methods.
 */
package device.quirks;

import androidx.camera.core.impl.Quirk;

public abstract class KeyboardQuirks implements Quirk {
}
