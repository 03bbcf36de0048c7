package networkerror

/** NetworkErrorFactory under the name its importers use. */
typealias NetworkErrorFactory = errors.NetworkErrorFactory
