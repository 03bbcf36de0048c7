package network

/** An HTTP status and body under the name its importers use. */
typealias HttpResponse = core.HttpResponse
