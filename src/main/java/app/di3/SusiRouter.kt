package app.di3

/**
 * The create-password coordinator under the extra name its definition options add (guess from
 * the first commit's SusiModules, which gave create-password's coordinator options 28).
 */
typealias SusiRouter = app.createpassword.CreatePasswordCoordinator
