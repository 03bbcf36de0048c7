package apiclient

/** NetworkApiFactory under the name its importers use. */
typealias PurchaseClient = networkapi.NetworkApiFactory
