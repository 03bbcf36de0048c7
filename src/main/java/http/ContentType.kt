package http

/** OkHttp's media type, under the name its first-commit users import. */
typealias ContentType = okhttp3.MediaType
