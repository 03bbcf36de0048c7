package selection

/** PlaceListItem (a selected place) under the name the map's selectPlace lambda publishes. */
typealias PlaceSelected = app.infopanel.PlaceListItem
