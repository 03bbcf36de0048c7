/*
 * Quirk contract with two checks: an isActive flag, and whether the workaround applies to a given
 * camera and video Quality.
 */
package device.quirks;

import androidx.camera.core.impl.CameraInfoInternal;

import androidx.camera.core.impl.Quirk;

import androidx.camera.video.Quality;

public interface DeviceWorkaround extends Quirk {

    boolean isActive();

    boolean appliesTo(CameraInfoInternal profile, Quality renderer);
}
