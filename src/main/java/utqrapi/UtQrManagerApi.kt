package utqrapi

/** The UT QR service under the name its Koin module binds it by. */
typealias UtQrManagerApi = UtQrApi
