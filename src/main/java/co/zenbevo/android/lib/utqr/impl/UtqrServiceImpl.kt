package co.zenbevo.android.lib.utqr.impl

/** The UT QR barcode service ([UtQrManager]) under the name the ticket view model casts it to. */
typealias UtqrServiceImpl = UtQrManager
