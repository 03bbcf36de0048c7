package app.milebex

/** The feedback prompt's view model base, the extra type the MainActivity scope binds MileBexViewModel as. */
typealias MapRenderer = FeedbackViewModelHolder
