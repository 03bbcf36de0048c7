package app.refresh

/** A signal with no value: pushing it asks for a fresh load. */
object RefreshTrigger
