package susi

/** The create-account coordinator under the name CreateAccountFragmentFactory asks Koin for. */
typealias SusiNavigator = susi.createaccount.CreateAccountCoordinator
