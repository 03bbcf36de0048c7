package mappers

/** The (kind, owner) mapping functions under the name the trip search's trigger (CallbackHandler kind 13) uses. */
typealias MappingFunction = app.mapping.MappingFunction
