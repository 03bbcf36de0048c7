package app.api

/** The map markers' tinted icon cache as Koin serves it (TintSettings is bound to it). */
interface ReservationApi
