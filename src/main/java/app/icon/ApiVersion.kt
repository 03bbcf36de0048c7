package app.icon

/** ApiVersion under the name its importers use. */
typealias ApiVersion = apiclient.ApiVersion
