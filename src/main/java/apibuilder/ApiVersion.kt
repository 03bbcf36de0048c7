package apibuilder

/** ApiVersion under the name its first-commit importers use. */
typealias ApiVersion = apiclient.ApiVersion
