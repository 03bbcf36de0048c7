package app.cards

/** SyncJobConfig under the name its first-commit importers use. */
typealias SyncJobConfig = app.data.SyncJobConfig
