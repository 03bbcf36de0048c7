package app.location

/** The agency sync schedule as the agency store is handed it: the worker bound as [PeriodicWork]. */
typealias LocationSyncContract = PeriodicWork
