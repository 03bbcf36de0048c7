package places

/** The map was tapped away from any place marker. */
object SelectionCleared
