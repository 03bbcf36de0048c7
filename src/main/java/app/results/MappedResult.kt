package app.results

/**
 * The result type that MappingFunction's kinds cast a mapper's result to. Those kinds serve
 * callers whose results differ (the panel state's stop links, access info, data, error and zone
 * info; the search and stop loaders), and the function hands its result on as Any? to an Rx
 * operator, so the cast lets any result, or null, pass.
 */
typealias MappedResult = Any
