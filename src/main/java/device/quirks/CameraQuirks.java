package device.quirks;

import app.icon.DeviceQuirk;

/**
 * An empty class whose only role is being a DeviceQuirk.
 */
public class CameraQuirks implements DeviceQuirk {
}
