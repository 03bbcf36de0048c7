package destinationadapter

/** The select-node list's adapter, as the destination screens name it. */
typealias DestinationNodeAdapter = nodeadapter.NodeAdapter
