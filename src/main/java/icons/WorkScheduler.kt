package icons

/** IconSyncWorker under the name its importers use. */
typealias WorkScheduler = app.icons2.IconSyncWorker
