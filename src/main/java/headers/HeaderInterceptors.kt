package headers

/** HeaderSet under the name its importers use. */
typealias HeaderInterceptors = headers.HeaderSet
