package alerts4

/** The alerts screen's actions: an alert's link opens through the screen's navigator. */
class AlertsHelper(private val navigator: ActionErrorMapper) : ActionCoordinator {
    override fun onAlertUrlClick(url: String) {
        navigator.openUrl(url)
    }
}
