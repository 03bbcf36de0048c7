package susi

/** The create-password coordinator under the name CreatePasswordFragmentFactory asks Koin for. */
typealias CreatePasswordArgs = app.createpassword.CreatePasswordCoordinator
