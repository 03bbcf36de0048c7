package device.quirks;

import app.icon.CameraProfile;

import app.icon.DeviceQuirk;

import app.tasks3.MapRenderer;

public interface DeviceWorkaround extends DeviceQuirk {

    /**
     * Kept separate from appliesTo, so a workaround can match a device and still report inactive.
     */
    boolean isActive();

    boolean appliesTo(CameraProfile profile, MapRenderer renderer);
}
