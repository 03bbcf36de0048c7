package app.socket

import android.content.Context

/**
 * The context a fingerprint check runs in; the biometric manager builds it with kind 1 where the
 * fingerprint service stands in for the biometric one (API 29 and below).
 */
class BiometricHost(val kind: Int, val context: Context)
