package app.infopanel

/**
 * The info panel's location source, one per info panel scope. The panel's view model follows the
 * device location through the SDK's location manager itself, so nothing asks this one yet.
 */
interface InfoPanelLocationProvider

/** The info panel's location source as the info panel activity's scope registers it. */
class InfoPanelLocationProviderImpl : InfoPanelLocationProvider
