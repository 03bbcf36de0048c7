package app.arrivals.panel

/** The arrival rows' host (InfoPanelAdapter) as the rows' overflow menu asks it. */
typealias ArrivalRowHost = ArrivalRowPresenter
