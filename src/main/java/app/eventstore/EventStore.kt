package app.eventstore

/** datatransport's guard that runs a critical section over its event store. */
typealias EventStore = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
