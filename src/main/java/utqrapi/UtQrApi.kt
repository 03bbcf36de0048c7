package utqrapi

/** The UT QR barcode service as Koin serves it; UtQrManager is the implementation. */
interface UtQrApi
