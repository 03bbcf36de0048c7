package cache

/** WorkCallable under the name its importers use (kind 3: the stored reservations). */
typealias CacheCallable = app.scheduling.WorkCallable
