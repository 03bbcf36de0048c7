package app.network

import app.components.SecurityProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Records the server's time from each response's `Date` header as the last server-checked time
 * ([SecurityProvider.timestampSubject]), in [clock]'s zone (a java.time.Clock). The provider is
 * looked up per response through [securityProvider]; while it gives null nothing is recorded.
 * (guess: this class is named only at its one construction in ServiceFactory.)
 */
class ClockAwareInterceptor(
    private val clock: Any?,
    private val securityProvider: () -> Any?,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val date = response.header("Date") ?: return response
        val provider = securityProvider() as? SecurityProvider ?: return response
        try {
            val serverTime = ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME)
            provider.timestampSubject.onNext(serverTime.withZoneSameInstant((clock as Clock).zone))
        } catch (e: DateTimeParseException) {
            // A malformed header leaves the last server-checked time as it was.
        }
        return response
    }
}
