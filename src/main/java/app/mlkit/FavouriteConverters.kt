package app.mlkit

/** RoomJsonConverter under the name its first-commit importers use. */
typealias FavouriteConverters = agency.cache.RoomJsonConverter
