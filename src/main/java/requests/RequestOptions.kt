package requests

/** The project's name for Coil's default request options. */
typealias RequestOptions = coil.request.DefaultRequestOptions
