/*
 * Two helpers with no shared state: one finds the Koin container for an Android component, and the
 * other picks a camera id for a requested lens facing from the ids "0" and "1".
 */
package app.util3

import android.content.ComponentCallbacks
import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import android.hardware.camera2.CameraManager
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

object AppUtils {
    fun getKoinOf(callbacks: ComponentCallbacks): Koin {
        // A component that is itself a KoinComponent supplies its own container. Any other
        // component falls back to the global one, and the call throws IllegalStateException when
        // Koin was never started.
        val koin = if (callbacks is KoinComponent) {
            callbacks.getKoin()
        } else {
            GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started".toString())
        }
        return koin
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun findCameraIdByFacing(cameraSource: CameraManager, facing: Int?, cameraIds: List<String>): String? {
        if (facing == null) {
            return null
        } else {
            var cameraId: String? = null
            // Only a device listing both "0" and "1" gets an id. For facing 1 the answer is "1"
            // when camera "0" reports LENS_FACING 1, and for facing 0 it is "0" when camera "1"
            // reports 0. Every other case returns null.
            if (cameraIds.contains("0") && cameraIds.contains("1")) {
                if (facing == 1) {
                    if (cameraSource.getCameraCharacteristics("0").get(CameraCharacteristics.LENS_FACING) == 1) {
                        cameraId = "1"
                    }
                } else if (facing == 0 &&
                    cameraSource.getCameraCharacteristics("1").get(CameraCharacteristics.LENS_FACING) == 0
                ) {
                    cameraId = "0"
                }
            }
            return cameraId
        }
    }
}
