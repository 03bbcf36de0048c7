package alerts4

/** The alerts screen's view model as its list items and restart lambdas name it. */
typealias ActionViewModel = AlertsViewModel
