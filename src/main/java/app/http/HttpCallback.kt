package app.http

/** OkHttp's call, callback and response under the names DispatchAdapter imports. */
typealias HttpCall = okhttp3.Call
typealias HttpCallback = okhttp3.Callback
typealias HttpResponse = okhttp3.Response
