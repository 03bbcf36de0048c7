package app.maps.listeners

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * The map-ready callback MapCallbackStub hands the map to (the SDK's OnMapReadyCallback): an implementation
 * sets the map up in [configure], which onMapReady calls with the ready map.
 */
interface MapReadyListener : OnMapReadyCallback {
    fun configure(dsl: GoogleMap)

    override fun onMapReady(map: GoogleMap) = configure(map)
}
