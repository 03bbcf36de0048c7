package travel.nornerio.app.activities.susi.common

/** LoginViewModelFactory under the name SusiActivity's Koin module uses. */
typealias SusiViewModelOf = travel.nornerio.app.activities.susi.common.LoginViewModelFactory
