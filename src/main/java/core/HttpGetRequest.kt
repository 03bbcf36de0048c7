/*
 * Builds a URL from a base address and encoded query parameters, sends one GET carrying the
 * caller's headers with 10-second timeouts, and returns the status and body text. The body is read
 * from the error stream for statuses of 400 and above.
 */
package core

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A GET with query parameters and headers (Crashlytics' HttpGetRequest). */
class HttpGetRequest(private val url: String, private val queryParams: Map<String, String>) {
    val headers = HashMap<String, String>()

    @Throws(IOException::class)
    fun execute(): HttpResponse {
        // Values are form-encoded in UTF-8 and keys go in as given, in the map's iteration order;
        // for example {"a": "x y"} gives "a=x+y".
        val query = queryParams.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        // With no parameters the base URL is used bare, with no trailing '?'.
        val connection = URL(if (query.isEmpty()) url else "$url?$query").openConnection() as HttpURLConnection
        try {
            connection.readTimeout = 10_000
            connection.connectTimeout = 10_000
            connection.requestMethod = "GET"
            headers.forEach { (key, value) -> connection.addRequestProperty(key, value) }
            connection.connect()
            val code = connection.responseCode
            // The error stream can be null, which leaves the body null; use closes the reader
            // after reading.
            val body = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() }
            return HttpResponse(code, body)
        } finally {
            // Runs after a return or an exception alike, so the connection is released on every
            // path.
            connection.disconnect()
        }
    }
}

/** An HTTP status and body. */
class HttpResponse(val code: Int, val body: String?)
