package stoppanelview

/** Binds the stop panel's view to its model. */
class StopPanelBinder(val model: Any)
