package app.toggles

/** Something a switch turns on and off ([enabled]). */
interface ToggleState {
    var enabled: Boolean
}
