package lanveno

import journey.JourneyNodeAction

/**
 * The journey planner's coordinator as Koin serves it to the planner's map, panel and details
 * screens (their definitions resolve this one type): the panel steps back through it, the details
 * screen closes and reports through it.
 */
interface LanveNoNodes : JourneyNodeAction, NodeListCoordinator
