package apiconfig

/** NetworkApiFactory under the name its importers use. */
typealias ApiServiceFactory = networkapi.NetworkApiFactory
