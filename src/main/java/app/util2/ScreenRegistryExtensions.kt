package app.util2

import app.navigation2.LinkedItem
import app.navigation2.ScreenRegistry

/** Whether the one-time screen is due (not shown yet, and its condition holds), unforced. */
fun ScreenRegistry.isActive(screen: LinkedItem): Boolean = shouldShow(screen, false)
