package alerts4

/** What the alerts screen hands its actions to (AlertsHelper, scoped to the alerts activity). */
interface ActionCoordinator {
    /** An alert's link was tapped. */
    fun onAlertUrlClick(url: String)
}
