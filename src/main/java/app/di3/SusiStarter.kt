package app.di3

/**
 * The create-password helper under the extra name its definition options add (guess from the
 * first commit's SusiModules, which gave create-password's helper options 29).
 */
typealias SusiStarter = app.createpassword.CreatePasswordHelper
