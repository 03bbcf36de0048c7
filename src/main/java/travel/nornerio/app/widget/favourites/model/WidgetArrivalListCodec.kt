package travel.nornerio.app.widget.favourites.model

/** WidgetArrivalListCodec under the name its importers use. */
typealias WidgetArrivalListCodec = travel.ticketless.app.widget.favourites.model.WidgetArrivalListCodec
