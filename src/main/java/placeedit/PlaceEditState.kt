package placeedit

/** The edit screen's state; [lastUpdated] is when the name was last changed, in epoch millis. */
data class PlaceEditState(val lastUpdated: Long)
