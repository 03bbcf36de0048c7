package co.zenbevo.android.lib.networking.error.internal

import Y9.k
import ag.D_2
import ag.t_2
import co.zenbevo.android.lib.networking.error.DefaultNetworkErrorFactory
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import co.zenbevo.android.lib.networking.error.NetworkErrorResponse
import http.e_2
import networkerror.NetworkErrorFactory
import java.io.IOException
import kotlinx.serialization.SerializationException

internal class NetworkErrorFactoryInterceptor(factory: DefaultNetworkErrorFactory) :
    t_2 {
    private val factory: NetworkErrorFactory = factory

    override fun a(chain: e_2): D_2 {
        val defaultFactory = factory as DefaultNetworkErrorFactory
        val response = try {
            chain.b(chain.e)
        } catch (e: Exception) {
            // Only IOExceptions are wrapped as connection errors; any other exception is rethrown
            // unchanged.
            val connection = if (e is IOException) NetworkErrorException.Connection(e) else null
            throw connection ?: e
        }

        // The body is only read when the status code marks an error
        val bodyProvider = { response.v0?.r() }
        val code = response.Z
        var responseError: NetworkErrorException.Response? = null
        // Codes below 100 or from 400 up are errors: 404 or 500 throws, while 200 or 302 is
        // returned.
        if (100 > code || code >= 400) {
            val body = bodyProvider()
            var errorResponse: NetworkErrorResponse? = null
            if (body != null) {
                // A body that is not valid error JSON still produces a Response exception, with
                // errorResponse null and the raw body kept.
                try {
                    errorResponse = defaultFactory.json.a(
                        k.c(NetworkErrorResponse.serializer()),
                        body
                    ) as NetworkErrorResponse?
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
