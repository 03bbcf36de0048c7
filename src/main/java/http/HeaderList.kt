package http

/** OkHttp's Headers under the name its importers use. */
typealias HeaderList = okhttp3.Headers
