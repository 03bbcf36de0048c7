package device.quirks;

import app.icon.CameraProfile;

import androidx.camera.core.impl.Quirk;

import app.tasks3.MapRenderer;

public interface DeviceWorkaround extends Quirk {

    /**
     * Kept separate from appliesTo, so a workaround can match a device and still report inactive.
     */
    boolean isActive();

    boolean appliesTo(CameraProfile profile, MapRenderer renderer);
}
