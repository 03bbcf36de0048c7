package http

/** OkHttp's Headers under the name its first-commit importers use. */
typealias HeaderList = okhttp3.Headers
