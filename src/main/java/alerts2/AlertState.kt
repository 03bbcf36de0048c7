package alerts2

/** The state of an alerts sync as the alert lambdas report it: loading, loaded or failed ([AlertErrorState]). */
abstract class AlertState : co.zenbevo.android.lib.alerts.impl.AlertSyncState

/** A sync is running. */
object AlertLoadingState : AlertState() {
    override fun toString(): String = "AlertLoadingState"
}

/** The last sync finished. */
object AlertLoadedState : AlertState() {
    override fun toString(): String = "AlertLoadedState"
}
