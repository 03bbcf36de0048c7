package travel.nornerio.app.widget.favourites.model

/** WidgetArrivalListCodec under the name its first-commit importers use. */
typealias WidgetArrivalListCodec = travel.ticketless.app.widget.favourites.model.WidgetArrivalListCodec
