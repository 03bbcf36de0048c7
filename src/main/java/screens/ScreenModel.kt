package screens

import androidx.compose.runtime.State

/** A screen's model: [state] holds the screen's current state, which its content draws. */
interface ScreenModel {
    val state: State<Any?>
}
