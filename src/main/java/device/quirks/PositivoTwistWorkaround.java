/*
 * Workaround that reports itself inactive yet matches one device, by brand and model strings
 * compared case-insensitively, with lens facing 0 and SD quality.
 */
package device.quirks;

import android.os.Build;

import androidx.camera.core.impl.CameraInfoInternal;

import androidx.camera.video.Quality;

public class PositivoTwistWorkaround implements DeviceWorkaround {

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean appliesTo(CameraInfoInternal profile, Quality renderer) {
        // All four tests must hold; the && chain reaches profile only after brand and model match.
        return "positivo".equalsIgnoreCase(Build.BRAND)
            && "twist 2 pro".equalsIgnoreCase(Build.MODEL)
            && profile.getLensFacing() == 0
            && renderer == Quality.SD;
    }
}
