package app.di3

/**
 * The create-password helper under the extra name its definition options add (guess from
 * BindingDispatcher 29, the option object that went with create-password's helper in SusiModules).
 */
typealias SusiStarter = app.createpassword.CreatePasswordHelper
