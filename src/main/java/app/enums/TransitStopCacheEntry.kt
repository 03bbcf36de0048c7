package app.enums

/** TransitStopQueryCacheEntry under the name its importers use. */
typealias TransitStopCacheEntry = app.enums.TransitStopQueryCacheEntry
