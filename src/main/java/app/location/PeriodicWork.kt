package app.location

/** The periodic agency sync (AgencySyncWorker) as the agencies module binds it. */
interface PeriodicWork
