package http

/** OkHttp's response, under the name these callers import. */
typealias HttpResponse = okhttp3.Response
