package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

/** ScheduledViewHolder under the name its first-commit importers use. */
internal typealias ScheduledViewHolder = travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ScheduledViewHolder
