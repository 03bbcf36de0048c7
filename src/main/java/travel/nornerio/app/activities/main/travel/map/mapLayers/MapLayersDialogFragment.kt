package travel.nornerio.app.activities.main.travel.map.mapLayers

/** MapLayersDialogFragment under the name its importers use. */
typealias MapLayersDialogFragment = travel.ticketless.app.activities.main.travel.map.mapLayers.MapLayersDialogFragment
