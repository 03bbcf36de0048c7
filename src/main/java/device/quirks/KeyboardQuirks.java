package device.quirks;

import app.icon.DeviceQuirk;

/**
 * An abstract quirk type that adds no members of its own.
 */
public abstract class KeyboardQuirks implements DeviceQuirk {
}
