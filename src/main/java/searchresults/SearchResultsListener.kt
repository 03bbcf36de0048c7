package searchresults

/** The select-node adapter's third name (DefinitionRegistrar id 16): the node adapter as the destination screens receive it. */
typealias SearchResultsListener = nodeadapter.NodeAdapter
