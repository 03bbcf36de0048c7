package networking

/** NetworkApiFactory under the name its importers use. */
typealias ApiFactory = networkapi.NetworkApiFactory
