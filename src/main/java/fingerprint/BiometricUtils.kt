/*
 * Checks fingerprint support: getFingerprintManager returns the service only when the package
 * manager reports the fingerprint feature, and the two other checks query that manager.
 */
package fingerprint

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager

/** The platform fingerprint service, null on devices without the fingerprint feature. */
object BiometricUtils {
    fun getFingerprintManager(context: Context): FingerprintManager? =
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            context.getSystemService(FingerprintManager::class.java)
        } else {
            // Without the feature the service is never looked up, so callers handle null first.
            null
        }

    fun isHardwareDetected(manager: FingerprintManager): Boolean = manager.isHardwareDetected

    fun hasEnrolledFingerprints(manager: FingerprintManager): Boolean = manager.hasEnrolledFingerprints()
}
