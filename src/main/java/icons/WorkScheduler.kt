package icons

/** IconSyncWorker under the name its first-commit importers use. */
typealias WorkScheduler = app.icons2.IconSyncWorker
