package travel.nornerio.app.ui.googleMap

import com.google.android.gms.maps.GoogleMap

/**
 * Receives a map's camera, click and marker events; registered on the map for all four at once.
 */
interface MapEventListener :
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnMarkerClickListener
