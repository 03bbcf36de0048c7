package workconfig

/** WorkManager's configuration. */
typealias TicketNoteItem = androidx.work.Configuration
