package susi

/** The create-password coordinator under the name the create-password screen uses. */
typealias PasswordCoordinator = app.createpassword.CreatePasswordCoordinator
