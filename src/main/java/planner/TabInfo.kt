package planner

/** The journey time tab in use: [selectedMode] 0 is arrive by, 1 is leave at. */
class TabInfo(val selectedMode: Int)
