package app.workdb

/** WorkManager's scheduler of work specs. */
typealias TicketModelItem = androidx.work.impl.Scheduler
