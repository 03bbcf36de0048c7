package places

/** The saved places store, as the map screen is given it ([stores.PlacesStore]). */
typealias PlacesRepository = stores.PlacesStore
