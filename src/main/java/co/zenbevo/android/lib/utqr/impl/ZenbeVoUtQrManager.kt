package co.zenbevo.android.lib.utqr.impl

/** The UT QR manager (the Java class UtQrManager) under the name the SDK's Kotlin files use. */
typealias ZenbeVoUtQrManager = UtQrManager
