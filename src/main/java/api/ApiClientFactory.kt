package api

/** NetworkApiFactory under the name its importers use. */
typealias ApiClientFactory = networkapi.NetworkApiFactory
