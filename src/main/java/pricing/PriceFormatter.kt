package pricing

/** ComponentHolder under the name its importers use. */
typealias PriceFormatter = components.ComponentHolder
