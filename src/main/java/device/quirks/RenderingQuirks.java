package device.quirks;

import app.icon.DeviceQuirk;

/**
 * An empty DeviceQuirk implementation that declares no fields or methods.
 */
public class RenderingQuirks implements DeviceQuirk {
}
