package places

/** The places store's Room DAO (the generated PlaceDao_Impl, here app.place.data.PlaceDao), under the name its importer uses. */
typealias PlaceDao_Impl = app.place.data.PlaceDao
