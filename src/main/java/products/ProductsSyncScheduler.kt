package products

/** The periodic products refresh (ProductSyncWorker) under the name the products module schedules it by. */
typealias ProductsSyncScheduler = app.tickets3.ProductSyncWorker
