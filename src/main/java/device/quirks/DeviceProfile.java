package device.quirks;

import app.icon.DeviceQuirk;

/**
 * An abstract DeviceQuirk with no members, meant to be extended.
 */
public abstract class DeviceProfile implements DeviceQuirk {
}
