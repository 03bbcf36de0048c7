package events

/** datatransport's event as the runtime holds it. */
typealias EncodedEvent = com.google.android.datatransport.runtime.EventInternal
