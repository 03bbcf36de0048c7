package destinationselection

/** The select-node list's adapter, as the destination screens' factories ask Koin for it. */
typealias SelectNodeSource = nodeadapter.NodeAdapter
