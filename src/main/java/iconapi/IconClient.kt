package iconapi

/**
 * The icon API client as Koin serves it (app.icons2.IconRepository is bound to it); callers reach
 * its API by casting to IconRepository.
 */
interface IconClient
