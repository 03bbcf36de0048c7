/*
 * Wraps each OkHttp call and turns failures into NetworkErrorException types. Any IOException from
 * proceeding becomes a Connection error. A response with an error status has its body read and
 * decoded with the factory's JSON instance, then it is thrown as a Response error carrying the
 * code, the decoded object and the raw text. All other responses are returned untouched.
 */
package co.zenbevo.android.lib.networking.error.internal

import co.zenbevo.android.lib.networking.error.DefaultNetworkErrorFactory
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import co.zenbevo.android.lib.networking.error.NetworkErrorResponse
import networkerror.NetworkErrorFactory
import java.io.IOException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import okhttp3.Interceptor
import okhttp3.Response

internal class NetworkErrorFactoryInterceptor(factory: NetworkErrorFactory) :
    Interceptor {
    private val factory: NetworkErrorFactory = factory

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException when the factory is any other NetworkErrorFactory
        // implementation; its json is needed to decode error bodies.
        val defaultFactory = factory as DefaultNetworkErrorFactory
        val response = try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            // Exceptions other than IOException are rethrown unchanged.
            val connection = if (e is IOException) NetworkErrorException.Connection(e) else null
            throw connection ?: e
        }

        // The body is only read when the status code marks an error
        val bodyProvider = { response.body?.string() }
        val code = response.code
        var responseError: NetworkErrorException.Response? = null
        // Codes below 100 or at 400 and above are errors, so a 404 is thrown while a 302 is
        // returned.
        if (100 > code || code >= 400) {
            val body = bodyProvider()
            var errorResponse: NetworkErrorResponse? = null
            if (body != null) {
                try {
                    // The nullable serializer turns a literal JSON null into a null errorResponse,
                    // and malformed JSON is swallowed, so the raw body still reaches the
                    // exception.
                    errorResponse = defaultFactory.json.decodeFromString(
                        NetworkErrorResponse.serializer().nullable,
                        body
                    )
                } catch (e: SerializationException) {
                }
            }
            responseError = NetworkErrorException.Response(code, errorResponse, body)
        }
        if (responseError != null) {
            throw responseError
        }
        return response
    }
}
