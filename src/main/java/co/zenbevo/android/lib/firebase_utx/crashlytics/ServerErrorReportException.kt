package co.zenbevo.android.lib.firebase_utx.crashlytics

import network.NetworkErrorReporterInterceptor

/**
 * Network error exception, with the transformed server url included
 * in its stack trace as the method name of an extra top frame.
 */
class ServerErrorReportException(
    private val request: NetworkErrorReporterInterceptor,
    val code: Int,
    val url: String,
    val response: String?
) : Exception() {

    override val message: String?
        get() = "url=$url, code=$code, response=$response"

    override fun getStackTrace(): Array<StackTraceElement> {
        val existing = super.getStackTrace()
        // Prepends a frame named after the transformed URL; an empty trace is returned unchanged.
        val transformedUrl = existing.getOrNull(0)?.let {
            val transformed = request.sanitizer.transform(
                url.split('?')[0]
            )
            arrayOf(
                StackTraceElement(it.className, transformed, it.fileName, -1)
            )
        }
        return transformedUrl?.plus(existing) ?: existing
    }
}
