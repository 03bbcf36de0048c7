package apibuilder

/** NetworkApiFactory under the name its importers use. */
typealias NetworkApiFactory = networkapi.NetworkApiFactory
