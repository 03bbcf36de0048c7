package http

/** OkHttp's Response under the name its first-commit importers use. */
typealias ResponseSnapshot = okhttp3.Response
