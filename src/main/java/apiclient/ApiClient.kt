package apiclient

/** NetworkApiFactory under the name its importers use. */
typealias ApiClient = networkapi.NetworkApiFactory
