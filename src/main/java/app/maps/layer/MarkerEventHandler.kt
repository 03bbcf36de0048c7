package app.maps.layer

/**
 * The map's marker clusterer as a layer receives it on attach; the location and area layers use
 * none of its members.
 */
interface MarkerEventHandler
