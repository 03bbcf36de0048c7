package appupdate

import android.content.Context

/** The context a biometric manager reads the device's biometric and fingerprint services from. */
class AppUpdateContext(val context: Context)
