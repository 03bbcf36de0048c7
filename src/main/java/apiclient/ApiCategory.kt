package apiclient

/** ApiVersion under the name its importers use. */
typealias ApiCategory = apiclient.ApiVersion
