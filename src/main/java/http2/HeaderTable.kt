package http2

/** HPACK's tables (the static header table): OkHttp's own. */
typealias HeaderTable = okhttp3.internal.http2.Hpack
