package interceptors

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every API request carries that do not depend on the client: the user's language. */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build()
        )
}
