package app.customlocation

/**
 * The custom location panel's state, one per info panel scope (as [app.infopanel.InfoPanelSettings]
 * is). Nothing reads from it yet; the scope only builds and holds it.
 */
class CustomLocationState
