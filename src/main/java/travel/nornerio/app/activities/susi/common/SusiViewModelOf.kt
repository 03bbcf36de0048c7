package travel.nornerio.app.activities.susi.common

/** The Koin definition that builds SusiActivity's LoginViewModel. */
typealias SusiViewModelOf = LoginViewModelFactory
