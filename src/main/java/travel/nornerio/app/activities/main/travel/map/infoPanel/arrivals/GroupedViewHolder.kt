package travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals

/** GroupedViewHolder under the name its importers use. */
typealias GroupedViewHolder = travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.GroupedViewHolder
