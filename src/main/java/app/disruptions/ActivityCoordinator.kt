package app.disruptions

/**
 * The disruptions screen's navigation: back out of it, or open the info panel of a transit route
 * picked from its route row.
 */
interface ActivityCoordinator {
    fun goBack()

    fun navigateToInfoPanel(route: Any)
}
