package device.quirks;

import app.icon.DeviceQuirk;

/**
 * Declares nothing and only serves as a DeviceQuirk type.
 */
public class AudioQuirks implements DeviceQuirk {
}
