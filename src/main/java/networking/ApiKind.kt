package networking

/** ApiVersion under the name its first-commit importers use. */
typealias ApiKind = apiclient.ApiVersion
