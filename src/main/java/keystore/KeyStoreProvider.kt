package keystore

import android.content.Context
import android.hardware.biometrics.BiometricManager

/** The platform biometric manager (API 29 and up). */
object KeyStoreProvider {
    fun get(context: Context): BiometricManager? = context.getSystemService(BiometricManager::class.java)
}
