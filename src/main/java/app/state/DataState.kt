package app.state

/** A value a state stream carries; [ErrorState] stands for a failure carried as a value. */
open class DataState
