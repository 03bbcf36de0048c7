package app.disruptions

/**
 * The disruptions screen's navigation: back out of it, open the info panel of a transit route
 * picked from its route row, or open a disruption's link.
 */
interface ActivityCoordinator : contract.DisruptionsRouter {
    fun goBack()

    fun navigateToInfoPanel(route: Any)

    fun openUrl(url: String)

    /** A disruption's link, as the disruptions list routes it: opened like any other link. */
    override fun onDisruptionUrlClick(url: String) = openUrl(url)
}
