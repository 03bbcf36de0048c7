package originselection

/** The select-node list's adapter, as the origin screens' factories ask Koin for it. */
typealias NodeSelectionListener = nodeadapter.NodeAdapter
