package mapoverlay

/** The map's clusterer as the layers receive it on attach (the orchestrator). */
typealias MarkerEventHandler = app.maps.layer.MarkerEventHandler

/** The orchestrator's side of [MarkerEventHandler]. */
typealias AdapterClickConfirmation = app.maps.layer.MarkerEventHandler
