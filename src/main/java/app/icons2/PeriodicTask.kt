package app.icons2

/** The periodic icon pack sync (IconSyncWorker) as the icon module binds it. */
interface PeriodicTask
