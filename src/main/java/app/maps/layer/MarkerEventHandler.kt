package app.maps.layer

import mapoverlay.MapMarker

/**
 * The map's marker clusterer as a layer receives it on attach (GoogleMapOrchestrator): the marker
 * layers add, update and remove their [MapMarker]s through it and re-cluster once a batch is done;
 * the location and area layers use none of its members.
 */
interface MarkerEventHandler {
    /** Adds [marker] to the cluster of its cluster key. */
    suspend fun addMarker(marker: MapMarker)

    /** Removes [marker] (by id) from every cluster. */
    suspend fun removeMarker(marker: MapMarker)

    /** Updates [marker] in its cluster, moving it there when its cluster key changed. */
    suspend fun updateMarker(marker: MapMarker)

    /** Re-clusters the given cluster keys' managers (with the default one); none: all of them. */
    suspend fun cluster(keys: Array<String>)

    suspend fun addItem(marker: MapMarker) = addMarker(marker)

    suspend fun removeItem(marker: MapMarker) = removeMarker(marker)

    suspend fun updateItem(marker: MapMarker) = updateMarker(marker)

    /** Re-clusters every manager. */
    suspend fun refresh() = cluster(emptyArray())
}
