package app.readonly

import actions.SessionItem
import converter.Converter

/** A journey planning provider, with its planner. */
interface LanveNoProvider {
    val planner: SessionItem
}

/** The registered journey planning providers and the configuration that picks one of them. */
class ReadOnlyList(val items: List<LanveNoProvider>, val configSource: Converter)

/** Holds the journey planning providers' registry. */
interface ReadOnlyHolder {
    val registry: ReadOnlyList
}
