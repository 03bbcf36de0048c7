package app.icon

import okhttp3.Headers

/**
 * OkHttp's Headers.Builder as the cache entry (app.cache2.CacheEntry, a copy of Coil's cache
 * response) reads stored headers back into it. Headers that were stored had been received
 * already, so they are taken as they are, non-ASCII values included (Headers.Builder's
 * addUnsafeNonAscii). [kind] is the selector its caller passes; it picks nothing.
 */
class HeadersBuilder(val kind: Int) {
    private val builder = Headers.Builder()

    fun add(name: String, value: String): HeadersBuilder {
        builder.addUnsafeNonAscii(name, value)
        return this
    }

    fun build(): Headers = builder.build()
}
