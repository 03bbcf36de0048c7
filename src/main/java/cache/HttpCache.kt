package cache

/** OkHttp's Cache under the name its first-commit importers use. */
typealias HttpCache = okhttp3.Cache
