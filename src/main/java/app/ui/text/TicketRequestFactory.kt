package app.ui.text

/** The cache of vector icons rendered to bitmaps, as Koin serves it; VectorIconCache implements it. */
interface TicketRequestFactory
