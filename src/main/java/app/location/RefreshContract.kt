package app.location

/**
 * The agencies manager as the refresh worker is handed it (AgencyStore binds to it); the worker
 * casts it back to AgencyStore to load.
 */
interface RefreshContract
