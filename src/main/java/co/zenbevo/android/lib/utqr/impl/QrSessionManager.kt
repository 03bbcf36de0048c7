package co.zenbevo.android.lib.utqr.impl

/** UtQrManager (the QR session manager, with its clock) under the name its importer uses. */
typealias QrSessionManager = co.zenbevo.android.lib.utqr.impl.UtQrManager
