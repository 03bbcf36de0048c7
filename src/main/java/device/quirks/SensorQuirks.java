package device.quirks;

import app.icon.DeviceQuirk;

/**
 * Carries no state or methods beyond its DeviceQuirk type.
 */
public class SensorQuirks implements DeviceQuirk {
}
