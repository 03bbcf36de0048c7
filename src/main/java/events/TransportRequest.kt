package events

/** datatransport's context of an event: the backend it goes to, its extras and priority. */
typealias TransportRequest = com.google.android.datatransport.runtime.TransportContext
