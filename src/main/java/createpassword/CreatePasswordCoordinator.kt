package createpassword

/** The create-password coordinator under the name its first-commit importers use. */
typealias CreatePasswordCoordinator = app.createpassword.CreatePasswordCoordinator
