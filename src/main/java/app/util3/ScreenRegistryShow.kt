package app.util3

import app.navigation2.LinkedItem
import app.navigation2.ScreenRegistry

/** Shows the one-time [screen] when it is due (not forced), then runs [onShown]; its title and text are not needed. */
fun ScreenRegistry.show(screen: LinkedItem, onShown: () -> Unit) = show(screen, false) { _, _ -> onShown() }
