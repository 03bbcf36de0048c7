package co.zenbevo.android.lib.firebase_utx.crashlytics

/** The URL transformer of the crash reports under the name the network error interceptor holds it by. */
typealias UrlSanitizer = UrlTransformer
