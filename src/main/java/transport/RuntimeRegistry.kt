package transport

/** The datatransport runtime (its uploader), under the name DispatchRunnable imports. */
typealias RuntimeRegistry = com.google.android.datatransport.runtime.TransportRuntime
