package app.repository

/** The measurement host's store of collected events, as its components read it. */
interface Repository
