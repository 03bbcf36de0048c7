package app.api

/**
 * The map markers' tinted icon cache as Koin serves it (TintSettings is bound to it); the map
 * managers also load their icons through it.
 */
interface ReservationApi : icons.IconProvider
