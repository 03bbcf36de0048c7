package listeners2

/** The select-node adapter's second name (DefinitionRegistrar id 16): the node adapter the journey planner's select-node screens receive. */
typealias SearchListener = nodeadapter.NodeAdapter
