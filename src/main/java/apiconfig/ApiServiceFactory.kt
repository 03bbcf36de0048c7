package apiconfig

/** NetworkApiFactory under the name its first-commit importers use. */
typealias ApiServiceFactory = networkapi.NetworkApiFactory
