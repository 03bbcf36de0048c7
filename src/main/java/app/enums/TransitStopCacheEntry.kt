package app.enums

/** TransitStopQueryCacheEntry under the name its first-commit importers use. */
typealias TransitStopCacheEntry = app.enums.TransitStopQueryCacheEntry
