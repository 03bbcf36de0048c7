package device.quirks;

import app.icon.DeviceQuirk;

/**
 * Has no members, so any behavior comes from the DeviceQuirk defaults.
 */
public class BuildInfoCheck implements DeviceQuirk {
}
