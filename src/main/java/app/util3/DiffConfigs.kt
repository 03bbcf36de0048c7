package app.util3

/** The list adapters' differ-config factory under the name OperatorListAdapter uses. */
typealias DiffConfigs = AdapterConfigFactory
