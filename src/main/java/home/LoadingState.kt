package home

/** What the home content shows: loading, the loaded value, or the load's error. */
sealed interface HomeState

/** The home content is loading. */
object LoadingState : HomeState

/** The home content loaded [value]. */
data class LoadedState(val value: Any) : HomeState

/** The home content failed to load with [error]. */
data class ErrorState(val error: Throwable) : HomeState
