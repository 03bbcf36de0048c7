package app.icon

/** NetworkApiFactory under the name its first-commit importers use. */
typealias PurchaseClient = networkapi.NetworkApiFactory
