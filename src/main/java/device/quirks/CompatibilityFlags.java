package device.quirks;

import app.icon.DeviceQuirk;

/**
 * Declares nothing and exists only as a DeviceQuirk implementation.
 */
public class CompatibilityFlags implements DeviceQuirk {
}
