package travel.nornerio.app.activities.userDetails

// The user details scope's Koin definition bodies under the names app.main.LambdaDispatcher imports.

typealias UserDetailsViewModelOf = UserDetailsViewModelFactory

typealias UserDetailsScopedOf = UserDetailsScopedControllerFactory
