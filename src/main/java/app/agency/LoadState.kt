package app.agency

/**
 * State of the agency load in AgencyStore.
 */
abstract class LoadState

object IdleState : LoadState() {
  override fun toString(): String = "Idle"
}

object LoadingState : LoadState() {
  override fun toString(): String = "Loading"
}

object LoadedState : LoadState() {
  override fun toString(): String = "Loaded"
}
