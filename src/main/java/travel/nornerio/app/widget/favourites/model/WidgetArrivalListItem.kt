package travel.nornerio.app.widget.favourites.model

/** WidgetArrivalListItem under the name its importers use. */
internal typealias WidgetArrivalListItem = travel.ticketless.app.widget.favourites.model.WidgetArrivalListItem
