package http2

/** An HPACK header entry (name, value, table size): OkHttp's own. */
typealias Header = okhttp3.internal.http2.Header
