package app.settings

/** Global-store key of the map font the user picked. */
const val USER_SETTING_SELECTED_MAP_FONT = "USER_SETTING_SELECTED_MAP_FONT"
