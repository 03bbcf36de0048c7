package app.places

/** PlacesStore under the name its importers use. */
typealias PlacesDataSource = stores.PlacesStore
