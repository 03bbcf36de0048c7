package api

/** NetworkApiFactory under the name its first-commit importers use. */
typealias ApiClientFactory = networkapi.NetworkApiFactory
