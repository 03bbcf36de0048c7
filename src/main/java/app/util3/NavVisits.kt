package app.util3

import app.navigation2.BottomNavContext
import app.navigation2.NavDestination

/** Whether the user has already opened [destination] (its flag in the app's preferences is set). */
fun wasVisited(context: BottomNavContext, destination: NavDestination): Boolean =
    context.hasSeen(context.preferences, destination.key)
