package productflow

/** The operator list's view model, which DispatchTask kind 7 asks to turn the agencies' load state into the list's UI state. */
typealias ResourceMapper = app.agencies2.OperatorListViewModel
