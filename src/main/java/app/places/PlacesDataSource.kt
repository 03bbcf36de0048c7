package app.places

/** PlacesStore under the name its first-commit importers use. */
typealias PlacesDataSource = stores.PlacesStore
