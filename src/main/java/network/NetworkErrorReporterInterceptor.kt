package network

/** NetworkErrorInterceptor under the name its importers use. */
typealias NetworkErrorReporterInterceptor = app.crashlytics.NetworkErrorInterceptor
