package actions

/** ActionConsumer under the name its first-commit importers use. */
typealias DispatchConsumer = agency.links.ActionConsumer
