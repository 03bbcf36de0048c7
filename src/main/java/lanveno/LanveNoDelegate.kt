package lanveno

/** The journey planner's coordinator ([LanveNoNodes]) under the name the planner map takes it by. */
typealias LanveNoDelegate = LanveNoNodes
