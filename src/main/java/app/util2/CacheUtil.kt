/*
 * Decides whether an OkHttp response may be stored in a cache, and packs two floats into one Long.
 * Every cacheable case also requires that neither the response's nor the request's Cache-Control
 * carries no-store.
 */
package app.util2

import okhttp3.Request
import okhttp3.Response
import java.net.HttpURLConnection
import http.HttpResponse

object CacheUtil {
    
    fun packOffsetFloats(x: Float, y: Float): Long {
        return packFloats(x, y)
    }
    
    fun packSizeFloats(width: Float, height: Float): Long {
        return packFloats(width, height)
    }
    
    fun isCacheable(response: Response, request: Request): Boolean {
        // Only these response codes may be cached.
        return when (response.code) {
            HttpURLConnection.HTTP_OK,
            HttpURLConnection.HTTP_GONE,
            HttpURLConnection.HTTP_REQ_TOO_LONG,
            HttpURLConnection.HTTP_NOT_IMPLEMENTED,
            HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
            HttpURLConnection.HTTP_NO_CONTENT -> !response.cacheControl.noStore && !request.cacheControl.noStore
            
            HttpURLConnection.HTTP_MULT_CHOICE,
            HttpURLConnection.HTTP_MOVED_PERM,
            308,
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_BAD_METHOD -> !response.cacheControl.noStore && !request.cacheControl.noStore
            
            // These codes can only be cached with the right response headers.
            HttpURLConnection.HTTP_MOVED_TEMP,
            307 -> (response.header("Expires") != null ||
                        response.cacheControl.maxAgeSeconds != -1 ||
                        response.cacheControl.isPublic ||
                        response.cacheControl.isPrivate) &&
                    !response.cacheControl.noStore && !request.cacheControl.noStore
            
            else -> false
        }
    }
    
    private fun packFloats(val1: Float, val2: Float): Long {
        val v1 = val1.toRawBits()
        val v2 = val2.toRawBits()
        // The first float's raw bits go in the high 32 bits and the second's in the low; the mask
        // keeps a negative second value, such as -1f with bits 0xBF800000, from sign-extending
        // over the high half.
        return (v1.toLong() shl 32) or (v2.toLong() and 0xFFFFFFFFL)
    }
}
