package mapmenu

/**
 * What the map's menu bar shows: [showLabels] puts the text labels beside the buttons' icons (the
 * "show_map_menu_labels" setting), [showPlanner] adds the journey planner button (when journey
 * planning is enabled in the remote config).
 */
data class MenuState(val showLabels: Boolean, val showPlanner: Boolean)
