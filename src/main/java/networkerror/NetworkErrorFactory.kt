package networkerror

/** NetworkErrorFactory under the name its first-commit importers use. */
typealias NetworkErrorFactory = errors.NetworkErrorFactory
