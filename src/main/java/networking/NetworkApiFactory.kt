package networking

/** NetworkApiFactory under the name its importers use. */
typealias NetworkApiFactory = networkapi.NetworkApiFactory
