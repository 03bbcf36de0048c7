package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

/** SingleViewHolder under the name its first-commit importers use. */
typealias SingleViewHolder = travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.SingleViewHolder
