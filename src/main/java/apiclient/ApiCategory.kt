package apiclient

/** ApiVersion under the name its first-commit importers use. */
typealias ApiCategory = apiclient.ApiVersion
