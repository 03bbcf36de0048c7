package messagecenter

/** The message centre's toggle was set to [enabled] (its tag; on when the tag holds no state). */
data class ToggleEvent(val enabled: Boolean)
