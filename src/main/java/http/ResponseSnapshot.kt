package http

/** OkHttp's Response under the name its importers use. */
typealias ResponseSnapshot = okhttp3.Response
