package interceptors

import components.ComponentHolder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Sends each request of an API client to the base URL that [requestHandler] gives for it (read
 * when the request is made, so a changed remote config reaches requests made afterwards): the
 * request's path and query are kept under that base. [responseHandler], when set, sees each
 * response first.
 */
class RequestHandlerInterceptor(
    val config: ComponentHolder,
    val requestHandler: ((Request) -> Any?)?,
    val responseHandler: ((Response) -> Response)?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val baseUrl = requestHandler?.invoke(request)?.toString()
        val target = if (baseUrl == null) request else {
            val base = baseUrl.trimEnd('/').toHttpUrl()
            val url = base.newBuilder()
                .addEncodedPathSegments(request.url.encodedPath.trimStart('/'))
                .encodedQuery(request.url.encodedQuery)
                .build()
            request.newBuilder().url(url).build()
        }
        val response = chain.proceed(target)
        return responseHandler?.invoke(response) ?: response
    }
}
