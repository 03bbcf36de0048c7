package app.mlkit

/** RoomJsonConverter under the name its importers use. */
typealias FavouriteConverters = agency.cache.RoomJsonConverter
