package network

/** An HTTP status and body under the name its first-commit importers use. */
typealias HttpResponse = core.HttpResponse
