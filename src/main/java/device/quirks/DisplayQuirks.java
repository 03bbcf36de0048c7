package device.quirks;

import app.icon.DeviceQuirk;

/**
 * A DeviceQuirk that defines no fields or methods.
 */
public class DisplayQuirks implements DeviceQuirk {
}
