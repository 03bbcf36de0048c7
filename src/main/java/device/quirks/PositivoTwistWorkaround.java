package device.quirks;

import android.os.Build;

import app.icon.CameraProfile;

import app.tasks3.MapRenderer;

public class PositivoTwistWorkaround implements DeviceWorkaround {

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean appliesTo(CameraProfile profile, MapRenderer renderer) {
        return "positivo".equalsIgnoreCase(Build.BRAND)
            && "twist 2 pro".equalsIgnoreCase(Build.MODEL)
            && profile.getType() == 0
            && renderer == MapRenderer.HARDWARE_SHADER;
    }
}
