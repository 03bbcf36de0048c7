package app.maps.layer

/** The map layer that shows the user's location and heading (MapLocationPresenter). */
interface LocationOverlay : MapOverlay
