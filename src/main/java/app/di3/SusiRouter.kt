package app.di3

/**
 * The create-password coordinator under the extra name its definition options add (guess from
 * BindingDispatcher 28, the option object that went with create-password's coordinator in SusiModules).
 */
typealias SusiRouter = app.createpassword.CreatePasswordCoordinator
