package app.customlocation

/** CustomLocationRepository under the name its first-commit importers use. */
typealias CustomLocationRoomStore = agency.cache.CustomLocationRepository
