package tokensettings

/** ComponentHolder under the name its first-commit importers use. */
typealias TravelTokenSettings = components.ComponentHolder
