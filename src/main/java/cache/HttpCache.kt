package cache

/** OkHttp's Cache under the name its importers use. */
typealias HttpCache = okhttp3.Cache
