package adapters

/** datatransport's backend, which decorates an event before it is stored for sending. */
typealias BackendAdapter = com.google.android.datatransport.runtime.backends.TransportBackend
