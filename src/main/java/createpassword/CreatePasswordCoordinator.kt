package createpassword

/** The create-password coordinator under the name its importers use. */
typealias CreatePasswordCoordinator = app.createpassword.CreatePasswordCoordinator
