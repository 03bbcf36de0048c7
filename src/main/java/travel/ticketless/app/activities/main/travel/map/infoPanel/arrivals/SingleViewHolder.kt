package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

/** SingleViewHolder under the name its importers use. */
typealias SingleViewHolder = travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.SingleViewHolder
