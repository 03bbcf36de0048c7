package networking

/** ApiVersion under the name its importers use. */
typealias ApiKind = apiclient.ApiVersion
