package app.lambdas3

/** The forced flow's view model under the name the forced sign-in module registers it by. */
typealias ForcedSusiViewModelFactory = SignOutViewModel
