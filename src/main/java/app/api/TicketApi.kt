package app.api

/** The map markers' tint paint cache as Koin serves it; TintPaintFactory implements it. */
interface TicketApi
