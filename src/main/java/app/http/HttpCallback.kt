package app.http

/** OkHttp's call and response under the names DispatchAdapter imports. */
typealias HttpCall = okhttp3.Call
typealias HttpResponse = okhttp3.Response
