package operatorrefresh

/** A request to refresh the operator list: at once, or after the configured delay. */
sealed class RefreshRequest

object DelayedRefresh : RefreshRequest()

object ImmediateRefresh : RefreshRequest()
