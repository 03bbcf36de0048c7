package app.infopanel

/**
 * The info panel's settings, one per info panel scope. Nothing reads a setting from it yet; the
 * scope only builds and holds it.
 */
class InfoPanelSettings
