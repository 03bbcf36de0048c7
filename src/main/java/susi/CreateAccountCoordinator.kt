package susi

/** The create-account coordinator under the name the create-account screen uses. */
typealias CreateAccountCoordinator = susi.createaccount.CreateAccountCoordinator
