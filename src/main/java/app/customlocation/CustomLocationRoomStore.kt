package app.customlocation

/** CustomLocationRepository under the name its importers use. */
typealias CustomLocationRoomStore = agency.cache.CustomLocationRepository
