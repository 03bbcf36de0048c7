package travel.nornerio.app.activities.main.travel.map.mapLayers

/** MapLayersDialogFragment under the name its first-commit importers use. */
typealias MapLayersDialogFragment = travel.ticketless.app.activities.main.travel.map.mapLayers.MapLayersDialogFragment
