package app.data

/** The periodic products refresh (ProductSyncWorker) as the products module binds it. */
interface SyncJobConfig
