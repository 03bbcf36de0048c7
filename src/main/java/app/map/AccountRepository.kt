package app.map

/**
 * What the map screen is given to reach the transit stops it shows; the map view model reads them
 * from the implementation.
 */
interface AccountRepository
