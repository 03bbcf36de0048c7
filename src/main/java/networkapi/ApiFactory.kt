package networkapi

/** NetworkApiFactory under the name its first-commit importers use. */
typealias ApiFactory = networkapi.NetworkApiFactory
