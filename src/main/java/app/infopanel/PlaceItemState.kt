package app.infopanel

/** PlaceData (a place row's inputs) under the name MultiTypeCallback kind 3 maps from. */
internal typealias PlaceItemState = PlaceData
