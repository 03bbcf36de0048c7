package headers

/** HeaderSet under the name its first-commit importers use. */
typealias HeaderInterceptors = headers.HeaderSet
