package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

/** ScheduledViewHolder under the name its importers use. */
typealias ScheduledViewHolder = travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ScheduledViewHolder
