package actions

/** ActionConsumer under the name its importers use. */
typealias DispatchConsumer = agency.links.ActionConsumer
