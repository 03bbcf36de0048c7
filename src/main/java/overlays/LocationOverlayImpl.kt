package overlays

/** The user's location overlay (MapLocationPresenter) under the name the journey planner map casts to. */
typealias LocationOverlayImpl = app.map.overlay.MapLocationPresenter
