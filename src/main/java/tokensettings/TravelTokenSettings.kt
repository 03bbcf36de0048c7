package tokensettings

/** ComponentHolder under the name its importers use. */
typealias TravelTokenSettings = components.ComponentHolder
