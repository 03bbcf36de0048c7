package app.purchasecfg

/** ComponentHolder under the name its first-commit importers use. */
typealias PurchaseConfig = components.ComponentHolder
