package mapkit

import com.google.android.gms.maps.model.Marker

/** Clicks on a cluster's marker; true when the click was handled. */
fun interface ClusterClickListener {
    fun onClusterClick(cluster: Marker): Boolean
}

/** The camera moves of the map layers, under the name the marker click listener imports. */
typealias CameraUpdates = app.maps.listeners.CameraUpdates
