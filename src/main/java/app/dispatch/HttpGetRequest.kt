package app.dispatch

/** The GET request under the name DispatchHolder's settings headers use. */
typealias HttpGetRequest = core.HttpGetRequest
