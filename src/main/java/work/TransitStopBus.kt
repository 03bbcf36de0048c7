package work

/** WorkManager's ListenableWorker under the name its first-commit importers use. */
typealias TransitStopBus = androidx.work.ListenableWorker
