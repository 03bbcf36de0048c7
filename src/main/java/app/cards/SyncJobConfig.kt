package app.cards

/** SyncJobConfig under the name its importers use. */
typealias SyncJobConfig = app.data.SyncJobConfig
