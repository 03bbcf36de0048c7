package app.listeners2

/** The select-node list's adapter, as the origin screens name it. */
typealias NodeAdapter = nodeadapter.NodeAdapter
