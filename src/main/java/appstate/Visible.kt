package appstate

/** The app in front of the user ([ActiveAppState]) under the name the reservation refresh uses. */
typealias Visible = ActiveAppState
