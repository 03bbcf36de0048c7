package app.di3

/**
 * The sign-in flow's view model under the second name SusiActivity's module serves it by: its base
 * class, as the forced flow's module serves its view model (BindingDispatcher kind 27).
 */
typealias SusiViewModel = OperatorSortRule
