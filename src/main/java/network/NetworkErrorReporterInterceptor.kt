package network

/** NetworkErrorInterceptor under the name its first-commit importers use. */
typealias NetworkErrorReporterInterceptor = app.crashlytics.NetworkErrorInterceptor
