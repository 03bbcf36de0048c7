package markers

/**
 * Loads the map's markers from the network; when that fails, the stops are read from the local
 * store instead, and the error is logged under this loader's class.
 */
interface MarkersLoader
