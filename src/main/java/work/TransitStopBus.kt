package work

/** WorkManager's ListenableWorker under the name its importers use. */
typealias TransitStopBus = androidx.work.ListenableWorker
