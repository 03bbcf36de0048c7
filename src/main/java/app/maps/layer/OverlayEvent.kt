package app.maps.layer

/** An event the map screen passes to each of its layers (MapOverlay.onOverlayEvent). */
interface OverlayEvent
