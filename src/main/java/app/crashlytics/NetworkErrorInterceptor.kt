/*
 * Lets each OkHttp request proceed unchanged, but when the call throws a server-side response
 * error it logs the request headers to Crashlytics and reports a ServerErrorReportException. The
 * caught throwable is always rethrown, so callers see the same failure whether or not it was
 * reported.
 */
package app.crashlytics

import android.content.Context
import co.zenbevo.android.lib.firebase_utx.crashlytics.ServerErrorReportException
import co.zenbevo.android.lib.firebase_utx.crashlytics.UrlSanitizer
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import co.zenbevo.android.lib.networking.error.isServerError
import okhttp3.Interceptor.Chain as InterceptorChain
import okhttp3.Interceptor as RequestInterceptor
import okhttp3.Response as HttpResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config4.StopsUrlSanitizer
import reporting.LogWriteTask

class NetworkErrorInterceptor(
    val context: Context,
    sanitizer: StopsUrlSanitizer,
) : RequestInterceptor {

    val sanitizer: UrlSanitizer = sanitizer

    companion object {}

    override fun intercept(chain: InterceptorChain): HttpResponse {
        val serviceCallInfo = chain.request()
        return try {
            chain.proceed(serviceCallInfo)
        } catch (e: Throwable) {
            // Only handle response errors in this interceptor
            if (e is NetworkErrorException.Response && e.isServerError()) {
                // The Authorization header is dropped case-insensitively so its value never
                // reaches the crash log, while every other header, duplicates included, is kept.
                val headers =
                    serviceCallInfo.headers.filterNot {
                        it.first.equals("Authorization", ignoreCase = true)
                    }

                for (header in headers) {
                    // Each header becomes its own log line, e.g. Accept with application/json
                    // gives RequestHeader { Accept: application/json }.
                    val message = "RequestHeader { ${header.first}: ${header.second} }"
                    // Writes the message to the crash report log
                    FirebaseCrashlytics.getInstance().log(message)
                }

                // Carries this interceptor, the HTTP status code, the full request URL and the
                // error's description.
                val reportException =
                    ServerErrorReportException(
                        this,
                        e.responseCode,
                        serviceCallInfo.url.toString(),
                        e.description,
                    )
                reportError(
                    context,
                    reportException,
                    false,
                )
            }

            // Non-server errors pass through untouched, and reported ones still reach the caller.
            throw e
        }
    }
}
