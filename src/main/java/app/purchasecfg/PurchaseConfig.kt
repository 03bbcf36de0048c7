package app.purchasecfg

/** ComponentHolder under the name its importers use. */
typealias PurchaseConfig = components.ComponentHolder
