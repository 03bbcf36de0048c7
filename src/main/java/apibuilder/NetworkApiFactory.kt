package apibuilder

/** NetworkApiFactory under the name its first-commit importers use. */
typealias NetworkApiFactory = networkapi.NetworkApiFactory
