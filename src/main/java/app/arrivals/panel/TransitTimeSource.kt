package app.arrivals.panel

/**
 * The info panel's transit time source, one per info panel scope, handed to ArrivalsFragment.
 * Nothing reads from it yet; the scope only builds and holds it.
 */
class TransitTimeSource
