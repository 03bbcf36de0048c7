package userdetails

// The user details scope's types under the names its Koin declarations (app.main.LambdaDispatcher 11) import.

/** The user details view model (UserDetailsViewModelFactory builds it). */
typealias UserDetailsViewModel = app.userdetails.ui.TicketViewModel

/** The user details controller (UserDetailsScopedControllerFactory builds it). */
typealias UserDetailsController = app.userdetails.ui.Controller
