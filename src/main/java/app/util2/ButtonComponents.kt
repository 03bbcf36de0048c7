package app.util2

/**
 * The base of the constant markers that a lazy list hands back as an item's content type
 * ([app.triphistory.compose.NoOpSlot]: every trip history row has the same one). A marker holds
 * nothing; it is compared by identity.
 */
abstract class ButtonComponents
