package app.tamper

/** The device tamper state's view model (viewmodel.SecurityViewModel) under the name the reservations tab imports. */
typealias TamperStateViewModel = viewmodel.SecurityViewModel
