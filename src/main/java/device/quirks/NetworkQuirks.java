package device.quirks;

import app.icon.DeviceQuirk;

/**
 * An empty class that adds nothing to the DeviceQuirk interface.
 */
public class NetworkQuirks implements DeviceQuirk {
}
