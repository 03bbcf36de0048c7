package networking

/** NetworkApiFactory under the name its importers use. */
typealias NetworkingApi = networkapi.NetworkApiFactory
