package pricing

/** ComponentHolder under the name its first-commit importers use. */
typealias PriceFormatter = components.ComponentHolder
